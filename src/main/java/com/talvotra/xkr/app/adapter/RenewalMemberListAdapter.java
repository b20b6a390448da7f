/*
 * Lists renewal members and lets each row trigger update, invalidate or activate actions on the
 * hosting activity. getView reuses a recycled row when one is offered. It enables the three action
 * labels only for a member that is valid and not yet activated, hides the remark block when the
 * remark is empty, and shows either the activation time or the creation time. The context given to
 * the constructor is cast to RenewalMemberListActivity when rows are built, so the adapter only
 * works inside that activity.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.RenewalMemberListActivity;
import com.talvotra.xkr.app.bean.RenewalMembers;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

/**
 * 续费会员列表
 */
public class RenewalMemberListAdapter extends BaseAdapter {

    private Context context;
    private List<RenewalMembers> list;


    public RenewalMemberListAdapter(Context context, List<RenewalMembers> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RenewalMembers getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_renewal_member_list, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RenewalMembers item = list.get(position);
        // Boolean.parseBoolean is true only for the text "true" in any case. IsValid "True" with
        // IsActivated "false" enables the actions, while IsValid "1" or null disables them.
        if (Boolean.parseBoolean(item.getIsValid()) && !Boolean.parseBoolean(item.getIsActivated())) {
            viewHolder.PayOrder.setEnabled(true);
            viewHolder.Invalid.setEnabled(true);
            viewHolder.Update.setEnabled(true);
        } else {
            viewHolder.PayOrder.setEnabled(false);
            viewHolder.Invalid.setEnabled(false);
            viewHolder.Update.setEnabled(false);
        }

        // Visibility is set in both branches because a recycled row may still carry the state of a
        // previous member.
        if (item.getRemark().length() == 0) {
            viewHolder.layout_remark.setVisibility(View.GONE);
        } else {
            viewHolder.layout_remark.setVisibility(View.VISIBLE);
        }

        viewHolder.FullName.setText(item.getFullName() + "(" + item.getMemberCode() + ")");
        // An activated member shows its activation time and any other member shows its creation
        // time, each behind its own label.
        if (Boolean.parseBoolean(item.getIsActivated())) {
            viewHolder.CreationTime.setText("激活时间:" + DateHelper.DateFormatting(item.getActivatedTime()));
        } else {
            viewHolder.CreationTime.setText("创建时间:" + DateHelper.DateFormatting(item.getCreationTime()));
        }
        viewHolder.MemberCode.setText(item.getMemberBandName());
        viewHolder.Status.setText(item.getStatus());
        viewHolder.remark.setText(item.getRemark());
        // Throws ClassCastException if the adapter was created with any other context.
        final RenewalMemberListActivity activity = (RenewalMemberListActivity) context;

        //更新
        viewHolder.Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.doUpdate(item);
            }
        });
        //作废
        viewHolder.Invalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.doInvalidNewMember(item);
            }
        });
        // 激活
        viewHolder.PayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.doActivated(item);
            }
        });
        // The tag is set after filling so that a freshly inflated row carries its holder when it
        // is recycled.
        convertView.setTag(viewHolder);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.FullName)
        TextView FullName;
        @Bind(R.id.CreationTime)
        TextView CreationTime;
        @Bind(R.id.MemberCode)
        TextView MemberCode;
        @Bind(R.id.Status)
        TextView Status;
        @Bind(R.id.remark)
        TextView remark;
        @Bind(R.id.Update)
        TextView Update;
        @Bind(R.id.Invalid)
        TextView Invalid;
        @Bind(R.id.PayOrder)
        TextView PayOrder;
        @Bind(R.id.layout_remark)
        LinearLayout layout_remark;
        @Bind(R.id.layout_status)
        LinearLayout layout_status;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
