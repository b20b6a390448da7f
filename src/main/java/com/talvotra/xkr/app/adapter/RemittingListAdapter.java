/*
 * Shows a list of remittance records, one row per Remittings entry, each with its code, amount,
 * status and formatted creation time. getView inflates a row only when no recycled view is
 * offered. It binds the row's views once through ViewHolder and stores that holder as the view's
 * tag, so a recycled row can be refilled without looking its views up again.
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
import com.talvotra.xkr.app.bean.Remittings;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

/**
 * 汇款列表 适配器
 */
public class RemittingListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so getCount and getView read the caller's own list at each
     * call.
     */
    private List<Remittings> list;

    public RemittingListAdapter(Context context, List<Remittings> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Remittings getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a record, and it
        // changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_remitting_list, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Remittings remittings = list.get(position);
        viewHolder.RemittingCode.setText(remittings.getRemittingCode());
        // The amount is prefixed with a yuan sign, so 200 shows as ¥200.
        viewHolder.RemittingAmount.setText("¥" + remittings.getRemittingAmount());
        viewHolder.CreationTime.setText(DateHelper.DateFormatting(remittings.getCreationTime()));
        viewHolder.Status.setText(remittings.getStatus());
        convertView.setTag(viewHolder);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.RemittingCode)
        TextView RemittingCode;
        @Bind(R.id.RemittingAmount)
        TextView RemittingAmount;
        @Bind(R.id.Status)
        TextView Status;
        @Bind(R.id.CreationTime)
        TextView CreationTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
