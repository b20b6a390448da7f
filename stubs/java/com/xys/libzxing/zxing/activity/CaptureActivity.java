/*
 * Stand-in for com.xys.libzxing.zxing.activity.CaptureActivity, the camera QR scanner of the
 * libzxing Android module, which no package registry serves and which needs a camera. This plain
 * screen takes the code's text typed in and returns it the way the scanner does: RESULT_OK with
 * the text in extra "result".
 */
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText editText = new EditText(this);
        editText.setHint("请输入二维码内容");
        Button button = new Button(this);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("result", editText.getText().toString());
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
        layout.addView(editText);
        layout.addView(button);
        setContentView(layout);
    }
}
