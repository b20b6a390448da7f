/*
 * Shows one row per commission period: the period number, its start and end dates, the bonus
 * amount and the income amount, with rows recycled through a tagged ViewHolder.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.DualCommissions;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

/**
 * 奖金列表，每期一行
 */
public class CommissionAdapter extends BaseAdapter {

    private List<DualCommissions> list;
    private Context context;

    public CommissionAdapter(List<DualCommissions> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DualCommissions getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Inflated against parent without attaching, so the row layout's parameters apply
            // while the list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commission_list, parent, false);
            vh = new ViewHolder();
            vh.PeriodId = convertView.findViewById(R.id.PeriodId);
            vh.PeriodDate = convertView.findViewById(R.id.PeriodDate);
            vh.BonusAmount = convertView.findViewById(R.id.BonusAmount);
            vh.IncomeAmount = convertView.findViewById(R.id.IncomeAmount);
            // The holder in the tag is what later calls of getView read back for a recycled row.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        DualCommissions item = getItem(position);
        // A period id of 7 is shown as "第7期".
        vh.PeriodId.setText("第" + item.getPeriodId() + "期");
        // Both ends pass through DateHelper.DateFormatting and are joined with " 至 ", giving start
        // 至 end in one text view.
        vh.PeriodDate.setText(DateHelper.DateFormatting(item.getStartDate()) + " 至 " + DateHelper.DateFormatting(item.getEndDate()));
        vh.BonusAmount.setText(item.getBonusAmount());
        vh.IncomeAmount.setText(item.getIncomeAmount());
        return convertView;
    }

    class ViewHolder {
        TextView PeriodId;
        TextView PeriodDate;
        TextView BonusAmount;
        TextView IncomeAmount;
    }
}
