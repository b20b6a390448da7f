/*
 * Displays one bulletin passed in the starting Intent. The subject and formatted creation time are
 * set as text. The content is shown twice: as HTML-converted text and in a WebView.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.bean.Bulletins;
import com.talvotra.xkr.app.helper.DateHelper;

/**
 * 公告内容
 */
public class BulletinListContentActivity extends BaseActivity {

    @Bind(R.id.Subject)
    TextView Subject;

    @Bind(R.id.CreationTime)
    TextView CreationTime;

    @Bind(R.id.Content)
    TextView Content;

    @Bind(R.id.webView)
    WebView webView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_list_content);
        //初始化注解框架
        ButterKnife.bind(this);

        setTitle("公告详情");
        enableBackPressed();

        init();

    }

    private void init() {
        Intent it = getIntent();
        // Reads the Serializable that BulletinListActivity stores under the key "Bulletins".
        Bulletins item = (Bulletins) it.getSerializableExtra("Bulletins");
        Subject.setText(item.getSubject());
        CreationTime.setText(DateHelper.DateFormatting(item.getCreationTime()));
        Content.setText(Html.fromHtml(item.getContent()));

        // A null base URL loads the bulletin's raw HTML directly as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, item.getContent(), "text/html", "utf-8", null);

    }
}
