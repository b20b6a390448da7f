/*
 * Feeds a list widget one row per WalletBills entry, reusing recycled rows through the ViewHolder
 * kept in each row's tag and inflating item_wallet_bill_list_two only when no row is offered. Each
 * row shows the bill and wallet type names, the amount with a yuan sign and a colour set by its
 * sign, the formatted creation time and the current balance.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.WalletBills;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

public class WalletBillListAdapter extends BaseAdapter {
    private List<WalletBills> list;
    private Context context;

    public WalletBillListAdapter(Context context,List<WalletBills> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public WalletBills getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_bill_list_two, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WalletBills bean=list.get(position);
        // The bill type name comes first, with the wallet type name in brackets: bill type A and
        // wallet type B give A(B).
        viewHolder.WalletTypeName.setText(bean.getBillTypeName()+"("+bean.getWalletTypeName()+")");
        viewHolder.Amount.setText("¥"+bean.getAmount());
        // Amount is a string, so it is parsed to pick the colour; text that is not a number is
        // left without a colour change.
        try {
            double amount = Double.parseDouble(bean.getAmount());
            // Zero counts as positive, so "0" and "12.5" turn blue while "-3" turns red. When
            // parsing fails, the colour set on an earlier use of the recycled row stays as it was.
            if (amount >= 0) {
                viewHolder.Amount.setTextColor(Color.BLUE);
            } else {
                viewHolder.Amount.setTextColor(Color.RED);
            }
        } catch (NumberFormatException e) {
            // Not a number: colouring is skipped.
        } catch (NullPointerException e) {
            // No amount: colouring is skipped.
        }
        viewHolder.CreationTime.setText(DateHelper.DateFormatting(bean.getCreationTime()));
        // The balance follows a Chinese balance label and, unlike the amount, has no currency
        // sign.
        viewHolder.CurrentBalance.setText("余额:"+bean.getCurrentBalance());
        convertView.setTag(viewHolder);
        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.WalletTypeName)
        TextView WalletTypeName;
        @Bind(R.id.Amount)
        TextView Amount;
        @Bind(R.id.CurrentBalance)
        TextView CurrentBalance;
        @Bind(R.id.CreationTime)
        TextView CreationTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
