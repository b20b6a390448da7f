/*
 * Lists stock transactions, each row showing the type with its wallet type, the amount, the
 * quantity and the formatted creation time. getView reuses a recycled row and its tagged
 * ViewHolder when one is offered. Otherwise it inflates the row layout and binds a new holder,
 * then fills every field from the transaction at that position.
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
import com.talvotra.xkr.app.bean.StockTransactions;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

public class StockTransactionListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as the same list object the caller passed, so later changes to it are read by the next
     * getCount or getView call.
     */
    private List<StockTransactions> list;

    public StockTransactionListAdapter(Context context, List<StockTransactions> transactionList) {
        this.context = context;
        this.list = transactionList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public StockTransactions getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stock_transaction_list, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        StockTransactions transaction = list.get(position);
        viewHolder.TransactionTypeName.setText(transaction.getTransactionTypeName() + "(" + transaction.getWalletTypeName() + ")");
        // A yuan sign is prepended to the amount, so 35.5 displays as ¥35.5.
        viewHolder.TransactionAmount.setText("¥" + transaction.getTransactionAmount());
        viewHolder.CreationTime.setText(DateHelper.DateFormatting(transaction.getCreationTime()));
        // The quantity follows a fixed label, e.g. 10 shows as 成交数量:10.
        viewHolder.Qty.setText("成交数量:" + transaction.getQty());

        // Setting the tag on every call also covers a newly inflated row, so its holder can be
        // fetched when the row is reused.
        convertView.setTag(viewHolder);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.TransactionTypeName)
        TextView TransactionTypeName;
        @Bind(R.id.TransactionAmount)
        TextView TransactionAmount;
        @Bind(R.id.Qty)
        TextView Qty;
        @Bind(R.id.CreationTime)
        TextView CreationTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
