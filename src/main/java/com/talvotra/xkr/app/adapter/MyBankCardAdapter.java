/*
 * Supplies one row per MyBankCard to a list widget and reuses inflated rows through a ViewHolder
 * kept in each row's tag, so the view lookups run once per row view. Each row shows the bank name,
 * branch, account name and account number. Its edit label starts BankCardActivity with the card
 * passed as the "bankcard" extra. The adapter keeps the list it was given and does not copy it, so
 * a caller that changes that list must notify the adapter itself.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvotra.xkr.app.BankCardActivity;
import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.MyBankCard;

import java.util.List;

/**
 * 我的银行卡列表，编辑打开BankCardActivity
 */
public class MyBankCardAdapter extends BaseAdapter {
    private Context context;
    private List<MyBankCard> list;

    public MyBankCardAdapter(Context context, List<MyBankCard> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MyBankCard getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id is not stable when rows are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse, so the layout is inflated
        // and its five text views are looked up once and stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_bank_card_list, parent, false);

            holder = new ViewHolder();
            holder.BankName = convertView.findViewById(R.id.BankName);
            holder.BankBranchName = convertView.findViewById(R.id.BankBranchName);
            holder.BankAccountName = convertView.findViewById(R.id.BankAccountName);
            holder.BankAccountNumber = convertView.findViewById(R.id.BankAccountNumber);
            holder.Edit = convertView.findViewById(R.id.bank_card_edit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The final card is captured by the click listener, and every bind sets a new listener, so
        // a recycled row always opens the card at its current position.
        final MyBankCard bankCard = list.get(position);

        holder.BankName.setText(bankCard.getBankName());
        holder.BankBranchName.setText(bankCard.getBankBranchName());
        holder.BankAccountName.setText(bankCard.getBankAccountName());
        holder.BankAccountNumber.setText(bankCard.getBankAccountNumber());
        holder.Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BankCardActivity.class);
                // This relies on MyBankCard implementing Serializable, which is what lets the
                // whole card travel as an intent extra.
                intent.putExtra("bankcard", bankCard);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the five text views of one inflated row so that later binds skip findViewById.
     */
    class ViewHolder {
        TextView BankName;
        TextView BankBranchName;
        TextView BankAccountName;
        TextView BankAccountNumber;
        TextView Edit;
    }
}
