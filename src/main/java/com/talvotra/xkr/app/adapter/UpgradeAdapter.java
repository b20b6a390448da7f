/*
 * Feeds a list widget one row per UpgradeMembers entry, filling in member code, status, new band
 * name and a formatted creation time. getView either inflates item_upgrade and builds a
 * ViewHolder, whose constructor binds the four TextViews, or reuses a recycled row and takes its
 * holder back from the view tag. The list given to the constructor is stored, not copied, so the
 * count and the rows follow whatever that list holds.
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
import com.talvotra.xkr.app.bean.UpgradeMembers;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

public class UpgradeAdapter extends BaseAdapter {
    private List<UpgradeMembers> list;
    private Context context;

    public UpgradeAdapter(Context context,List<UpgradeMembers> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UpgradeMembers getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The id is just the position, so it identifies a slot in the list rather than a
        // particular member.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_upgrade, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UpgradeMembers bean=list.get(position);
        viewHolder.MemberCode.setText(bean.getMemberCode());
        viewHolder.Status.setText(bean.getStatus());
        viewHolder.NewMemberBandName.setText(bean.getNewMemberBandName());
        viewHolder.CreationTime.setText(DateHelper.DateFormatting(bean.getCreationTime()));
        // Tagging the row here is what lets the reuse branch find its holder on a later call; a
        // recycled row without a tag would yield a null holder.
        convertView.setTag(viewHolder);
        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.MemberCode)
        TextView MemberCode;
        @Bind(R.id.Status)
        TextView Status;
        @Bind(R.id.NewMemberBandName)
        TextView NewMemberBandName;
        @Bind(R.id.CreationTime)
        TextView CreationTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
