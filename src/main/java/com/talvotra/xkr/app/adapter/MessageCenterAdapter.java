/*
 * Feeds the message center list with one row per Messages record. getView inflates the message row
 * on first use and keeps its ViewHolder in the tag. It then fills the subject, content, formatted
 * creation time and replied label, but hides the time and label views so that only subject and
 * content show.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.Messages;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

/**
 * 我的-用于消息中心
 *
 */
public class MessageCenterAdapter extends BaseAdapter {

    private List<Messages> list;
    private Context context;
    /**
     * 初始化
     * @param list 列表
     * @param context
     */
    public MessageCenterAdapter(List<Messages> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Messages getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not message ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_message_list, parent, false);
            vh = new ViewHolder(convertView);
        } else
            vh = (ViewHolder) convertView.getTag();



        Messages item = getItem(position);
        vh.CreationTime.setText(DateHelper.DateFormatting(item.getCreationTime()));
        vh.Subject.setText(item.getSubject());
        vh.Content.setText(item.getContent());
        // parseBoolean is true only for the text true in any case; null, "1" or "yes" all give
        // 未回复.
        if(Boolean.parseBoolean(item.getIsReplied()))
        	vh.IsReplied.setText("已回复");
        else
        	vh.IsReplied.setText("未回复");
        

        // Both views stay bound and receive text, but GONE also removes their space from the row
        // layout.
        vh.IsReplied.setVisibility(View.GONE);
        vh.CreationTime.setVisibility(View.GONE);

        convertView.setTag(vh);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.CreationTime)
        TextView CreationTime;
        @Bind(R.id.Subject)
        TextView Subject;
        @Bind(R.id.Content)
        TextView Content;
        @Bind(R.id.IsReplied)
        TextView IsReplied;
       
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
