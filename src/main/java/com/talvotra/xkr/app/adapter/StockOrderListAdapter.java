/*
 * Shows stock orders as rows giving the transaction type with its wallet type, the order code, the
 * formatted creation time and the status. getView inflates a row only when none is recycled, binds
 * the holder once and keeps it as the row's tag for reuse. The list is held by reference and read
 * at each call.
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
import com.talvotra.xkr.app.bean.StockOrders;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

/**
 * 股权委托列表适配器
 */
public class StockOrderListAdapter extends BaseAdapter {
    private Context context;
    private List<StockOrders> list;

    public StockOrderListAdapter(Context context, List<StockOrders> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public StockOrders getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so ids follow slots in the list rather than orders.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stock_order_list, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StockOrders item = list.get(position);
        // Type and wallet type share one label, e.g. type Buy with wallet Cash shows as Buy(Cash).
        holder.TransactionTypeName.setText(item.getTransactionTypeName() + "(" + item.getWalletTypeName() + ")");
        // The StockPrice view holds the order code behind a fixed label, not a price.
        holder.StockPrice.setText("委托编号:" + item.getStockOrderCode());
        holder.CreationTime.setText(DateHelper.DateFormatting(item.getCreationTime()));
        holder.Status.setText(item.getStatus());
        // Needed for rows just inflated, whose tag would otherwise be unset when they come back
        // for reuse.
        convertView.setTag(holder);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.TransactionTypeName)
        TextView TransactionTypeName;
        @Bind(R.id.StockPrice)
        TextView StockPrice;
        @Bind(R.id.Status)
        TextView Status;
        @Bind(R.id.CreationTime)
        TextView CreationTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
