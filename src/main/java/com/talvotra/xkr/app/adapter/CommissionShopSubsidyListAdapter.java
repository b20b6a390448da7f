/*
 * Supplies a list view with one ShopSubsidys row per record for the shop-subsidy screen, showing
 * member code, member name, source member code, PV, bonus rate and amount. A row view is inflated
 * from the shop-subsidy layout only when the list passes none to recycle. Its ViewHolder rides in
 * the view's tag, so reused rows skip the view lookups and only have their text replaced.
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
import com.talvotra.xkr.app.bean.ShopSubsidys;

import java.util.List;

/**
 * 用于 奖金明细-门店补贴 场景
 *
 */
public class CommissionShopSubsidyListAdapter extends BaseAdapter {

    private List<ShopSubsidys> list;
    private Context context;
    /**
     * 初始化
     * @param list 列表
     * @param context
     */
    public CommissionShopSubsidyListAdapter(List<ShopSubsidys> list, Context context) {
        // The list is kept by reference; getCount, getItem and getView all read it live.
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ShopSubsidys getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commission_shop_subsidy_list, parent, false);
            vh = new ViewHolder(convertView);
        } else
            vh = (ViewHolder) convertView.getTag();



        // Every text field is overwritten here, so a reused row shows nothing left over from its
        // previous item.
        ShopSubsidys item = getItem(position);
        vh.MemberCode.setText(item.getMemberCode());
        vh.MemberName.setText(item.getMemberName());
        vh.FromMemberCode.setText(item.getFromMemberCode());
        vh.PV.setText(item.getPV());
        vh.BonusRate.setText(item.getBonusRate());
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
        @Bind(R.id.PV)
        TextView PV;
        @Bind(R.id.BonusRate)
        TextView BonusRate;
        @Bind(R.id.Amount)
        TextView Amount;



        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
