package com.talvotra.xkr.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.bean.Messages;
import com.talvotra.xkr.app.helper.DateHelper;

/**
 * Shows one message passed in by the list screen: init reads the Serializable "Messages" extra and
 * copies its code, subject, content and creation time into the four bound TextViews. The time is
 * formatted through DateHelper.DateFormatting.
 */
public class MessageCenterListContentActivity extends BaseActivity {

    @Bind(R.id.MessageCode)
    TextView MessageCode;
    @Bind(R.id.Subject)
    TextView Subject;
    @Bind(R.id.Content)
    TextView Content;
    @Bind(R.id.CreationTime)
    TextView CreationTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_center_list_content);

        ButterKnife.bind(this);

        setTitle ("消息详情");

        enableBackPressed();

        init();
    }

    private void init() {
        // The extra must be present under "Messages", as MessageCenterListActivity puts it. The
        // views are filled by ButterKnife.bind, so that call must stay ahead of init in onCreate.
        Messages messages = (Messages) getIntent().getSerializableExtra("Messages");

        MessageCode.setText(messages.getMessageCode());
        Subject.setText(messages.getSubject());
        Content.setText(messages.getContent());
        CreationTime.setText(DateHelper.DateFormatting(messages.getCreationTime()));
    }
}
