/*
 * Reuses the message-center row binding and also shows the reply-status and creation-time views,
 * so one layout serves both lists.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.Messages;

import java.util.List;

/**
 * 我的留言：与消息中心同一行布局，另显示回复状态和时间
 */
public class MyMessageAdapter extends MessageCenterAdapter {

    public MyMessageAdapter(List<Messages> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Visibility is set on every bind, not only when a row is inflated, because the row may
        // have come from the parent's recycling.
        view.findViewById(R.id.IsReplied).setVisibility(View.VISIBLE);
        view.findViewById(R.id.CreationTime).setVisibility(View.VISIBLE);
        return view;
    }
}
