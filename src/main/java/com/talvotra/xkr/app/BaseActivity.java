/*
 * Base activity for screens with a custom toolbar. The toolbar, back and right-more views are
 * looked up lazily and cached once found. setTitle writes into toolbar_title when the layout has a
 * toolbar and otherwise falls back to the platform title. Subclasses must call these after
 * setContentView.
 */
package com.talvotra.xkr.app;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BaseActivity  extends AppCompatActivity {

    private RelativeLayout toolbar;
    private ImageView back;
    private View right_more;


    @Override
    public void setTitle(CharSequence title) {
        getToolbar();

        if (toolbar != null) {
            TextView text = findViewById(R.id.toolbar_title);
            text.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * A null lookup is not cached, so a call made before setContentView is simply retried on the
     * next call.
     */
    protected View getToolbar() {
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
        }
        return toolbar;
    }

    /**
     * Does nothing when the layout lacks the toolbar or the left_back view.
     */
    public void enableBackPressed() {
        getToolbar();

        if (toolbar != null) {
            if (getBack() != null) {
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
            }
        }
    }

    /**
     * Makes right_more visible and returns it. setMoreRightImage only has an effect after this has
     * run, and it expects the view to be an ImageView.
     */
    public View enableRightMore() {
        getToolbar();
        if (right_more == null) {
            right_more = findViewById(R.id.right_more);
        }
        right_more.setVisibility(View.VISIBLE);
        return right_more;
    }

    private View getBack() {
        getToolbar();

        if (back == null) {
            back = findViewById(R.id.left_back);
        }
        return back;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setMoreRightImage(int resourceID){
        if (right_more != null) {
            ((ImageView)right_more).setImageResource(resourceID);
        }
    }
}
