/*
 * Turns a list of ActivateHistorys into list rows. getView inflates item_activate_history_record
 * only when no row is recycled, and keeps the row's TextViews in a ViewHolder stored as the view
 * tag. It then writes the item's start and end period, order code, formatted creation time, status
 * and remark into those views. The constructor keeps the caller's list by reference, so changes to
 * it appear after notifyDataSetChanged.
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
import com.talvotra.xkr.app.bean.ActivateHistorys;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

public class ActivateHistoryRecordAdapter extends BaseAdapter {

    private List<ActivateHistorys> list;
    private Context context;

    public ActivateHistoryRecordAdapter(Context context,List<ActivateHistorys> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ActivateHistorys getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id changes whenever its place in the list
        // changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled row already carries its ViewHolder in its tag, so the ButterKnife lookups
        // happen once per inflated row, not on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_activate_history_record, parent, false);
            vh = new ViewHolder(convertView);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }
        ActivateHistorys item = list.get(position);

        vh.StartPeriodId.setText(item.getStartPeriodId());
        vh.EndPeriodId.setText(item.getEndPeriodId());
        vh.AboutOrderCode.setText(item.getAboutOrderCode());
        vh.CreationTime.setText(DateHelper.DateFormatting(item.getCreationTime()));
        vh.Status.setText(item.getStatus());
        vh.Remark.setText(item.getRemark());

        // For a new row, this tag is what lets later calls read the holder back. For a recycled
        // row it sets the same holder again.
        convertView.setTag(vh);
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife.bind(this, view) fills its
     * fields from the row view through the generated ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.StartPeriodId)
        TextView StartPeriodId;
        @Bind(R.id.EndPeriodId)
        TextView EndPeriodId;
        @Bind(R.id.AboutOrderCode)
        TextView AboutOrderCode;
        @Bind(R.id.CreationTime)
        TextView CreationTime;
        @Bind(R.id.Status)
        TextView Status;
        @Bind(R.id.Remark)
        TextView Remark;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
