/*
 * Shows the details of one message passed in the launching Intent under the "Messages" extra.
 * onCreate inflates the layout, binds the views, sets the title and back behaviour, then calls
 * init. init fills every text field and shows or hides the recipient and reply sections by reply
 * status.
 */
package com.talvotra.xkr.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.bean.Messages;
import com.talvotra.xkr.app.helper.DateHelper;

/**
 * 留言详情
 */
public class MessageListContentActivity extends BaseActivity {
    @Bind(R.id.MessageCode)
    TextView MessageCode;
    @Bind(R.id.CreationTime)
    TextView CreationTime;
    @Bind(R.id.Status)
    TextView Status;
    @Bind(R.id.ToMemberCode)
    TextView ToMemberCode;
    @Bind(R.id.ToMemberName)
    TextView ToMemberName;
    @Bind(R.id.Subject)
    TextView Subject;
    @Bind(R.id.Content)
    TextView Content;
    @Bind(R.id.ReplyContent)
    TextView ReplyContent;
    @Bind(R.id.ReplyDate)
    TextView ReplyDate;

    @Bind(R.id.layout_to_memeberCode)
    LinearLayout layout_to_memeberCode;
    @Bind(R.id.layout_reply_content)
    LinearLayout layout_reply_content;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list_content);
        ButterKnife.bind(this);
        setTitle("留言详情");
        enableBackPressed();

        init();
    }

    private void init() {
        // If the extra is missing, getSerializableExtra returns null and the first getter call
        // below throws.
        Messages messages = (Messages) getIntent().getSerializableExtra("Messages");
        MessageCode.setText(messages.getMessageCode());


        // Boolean.parseBoolean is true only for "true" in any letter case, so null, empty or any
        // other text counts as not replied and hides both the recipient and reply layouts.
        if (Boolean.parseBoolean(messages.getIsReplied())) {
            Status.setText("已回复");
            layout_to_memeberCode.setVisibility(View.VISIBLE);
            layout_reply_content.setVisibility(View.VISIBLE);
        } else {
            Status.setText("未回复");
            layout_to_memeberCode.setVisibility(View.GONE);
            layout_reply_content.setVisibility(View.GONE);
        }

        // The recipient and reply fields are filled whatever the reply status; GONE on their
        // layouts only keeps them off screen.
        ToMemberCode.setText(messages.getToMemberCode());
        ToMemberName.setText(messages.getToMemberName());
        Subject.setText(messages.getSubject());
        Content.setText(messages.getContent());
        CreationTime.setText(DateHelper.DateFormatting(messages.getCreationTime()));
        ReplyContent.setText(messages.getReplyContent());
        ReplyDate.setText(DateHelper.DateFormatting(messages.getReplyDate()));
    }
}
