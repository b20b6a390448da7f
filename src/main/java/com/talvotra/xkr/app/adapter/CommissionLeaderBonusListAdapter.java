/*
 * Feeds a list view with one row per LeaderBonuss record, showing member code, member name, source
 * member code, layer and amount. getView inflates the row layout only when no recycled view is
 * passed, and binds a ViewHolder to it. On later calls it takes that holder back from the view's
 * tag, so the five view lookups run once per row view.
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
import com.talvotra.xkr.app.bean.LeaderBonuss;

import java.util.List;

/**
 * 奖金明细-开叉奖-列表
 *
 */
public class CommissionLeaderBonusListAdapter extends BaseAdapter {

    /**
     * The list is held by reference, not copied. Changes the caller makes show once the list view
     * is told the data changed, and a null list makes getCount throw.
     */
    private List<LeaderBonuss> list;
    private Context context;
    /**
     * 初始化
     * @param list 列表
     * @param context
     */
    public CommissionLeaderBonusListAdapter(List<LeaderBonuss> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LeaderBonuss getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commission_leader_bonus_list, parent, false);
            vh = new ViewHolder(convertView);
        } else
            vh = (ViewHolder) convertView.getTag();



        LeaderBonuss item = getItem(position);
        vh.MemberCode.setText(item.getMemberCode());
        vh.MemberName.setText(item.getMemberName());
        vh.FromMemberCode.setText(item.getFromMemberCode());
        vh.Layer.setText(item.getLayer());
        vh.Amount.setText(item.getAmount());


        convertView.setTag(vh);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.MemberCode)
        TextView MemberCode;
        @Bind(R.id.MemberName)
        TextView MemberName;
        @Bind(R.id.FromMemberCode)
        TextView FromMemberCode;
        @Bind(R.id.Layer)
        TextView Layer;
        @Bind(R.id.Amount)
        TextView Amount;



        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
