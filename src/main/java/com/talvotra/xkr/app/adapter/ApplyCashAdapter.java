/*
 * Shows a list of ApplyCashs as item_apply_cash rows. getView reuses a recycled row and its tagged
 * ViewHolder when one is passed in. Otherwise it inflates a new row and binds a holder with
 * ButterKnife. It then fills in the bank name, status, issued amount and formatted creation time
 * from the item at that position.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.ApplyCashs;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

public class ApplyCashAdapter extends BaseAdapter {

    private List<ApplyCashs> list;
    private Context context;

    public ApplyCashAdapter(Context context,List<ApplyCashs> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ApplyCashs getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_apply_cash, parent, false);
            vh = new ViewHolder(convertView);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }
        ApplyCashs item = list.get(position);

        int count = item.getBankAccountNumber().length();
        vh.BankName.setText(item.getBankName());

        // The status string is parsed as HTML, so any markup in it is rendered instead of shown as
        // text.
        vh.Status.setText(Html.fromHtml(item.getStatus()));
        // The issued amount is shown after a fixed label. For example, an issue amount of 100
        // appears as 实发金额:100.
        vh.Amount.setText("实发金额:"+item.getIssueAmount());
        vh.CreationTime.setText(DateHelper.DateFormatting(item.getCreationTime()));

        convertView.setTag(vh);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.BankName)
        TextView BankName;
        @Bind(R.id.Status)
        TextView Status;
        @Bind(R.id.Amount)
        TextView Amount;
        @Bind(R.id.CreationTime)
        TextView CreationTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
