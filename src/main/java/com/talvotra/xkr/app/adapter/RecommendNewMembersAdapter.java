/*
 * Fills a ListView of Members, one row per member, showing name, formatted creation time, member
 * code and status. Rows are recycled through the view tag, which holds a ButterKnife-bound
 * ViewHolder. A row is inflated only when no convertView is passed in.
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
import com.talvotra.xkr.app.bean.Members;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

public class RecommendNewMembersAdapter extends BaseAdapter {

    private List<Members> list;
    private Context context;

    public RecommendNewMembersAdapter(Context context, List<Members> members) {
        this.context = context;
        this.list = members;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Members getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // attachToRoot is false so that the ListView, not the inflater, adds the row to the
            // parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_new_members, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Members member = list.get(position);

        viewHolder.FullName.setText(member.getFullName());
        // The ActivatePV view shows the creation time as DateHelper formats it, not a PV value.
        viewHolder.ActivatePV.setText(DateHelper.DateFormatting(member.getCreationTime()));
        // The IDCard view shows the member code behind a fixed member-number label, not an
        // identity card number.
        viewHolder.IDCard.setText("会员编号：" + member.getMemberCode());
        viewHolder.Status.setText(member.getStatus());

        convertView.setTag(viewHolder);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.FullName)
        TextView FullName;
        @Bind(R.id.ActivatePV)
        TextView ActivatePV;

        @Bind(R.id.IDCard)
        TextView IDCard;

        @Bind(R.id.Status)
        TextView Status;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
