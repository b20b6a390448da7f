/*
 * Binds OrderList rows to item_order_list and reuses row views through a ViewHolder stored in the
 * tag. Each row shows the order code after a fixed label, the status, the total after a yuan sign,
 * and the creation time as formatted by DateHelper.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.OrderList;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

/**
 * 订单列表，点击行由列表所在界面打开订单详情
 */
public class OrderListAdapter extends BaseAdapter {
    private Context context;
    private List<OrderList> list;
    /**
     * May be null, because RenewalListAdapter passes null here.
     */
    private Fragment fragment;

    public OrderListAdapter(Context context, List<OrderList> list, Fragment fragment) {
        this.context = context;
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OrderList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated only when none is recycled; after that its holder comes back from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);

            holder = new ViewHolder();
            holder.OrderCode = convertView.findViewById(R.id.OrderCode);
            holder.Status = convertView.findViewById(R.id.Status);
            holder.TotalAmount = convertView.findViewById(R.id.TotalAmount);
            holder.CreationTime = convertView.findViewById(R.id.CreationTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderList item = list.get(position);

        // String concatenation turns a null code into the text null, so the row reads 订单号：null.
        holder.OrderCode.setText("订单号：" + item.getOrderCode());
        holder.Status.setText(item.getStatus());
        // The amount appears in whatever text form getTotalAmount gives, after the ¥ sign, with no
        // formatting applied here.
        holder.TotalAmount.setText("¥" + item.getTotalAmount());
        holder.CreationTime.setText(DateHelper.DateFormatting(item.getCreationTime()));
        return convertView;
    }

    class ViewHolder {
        TextView OrderCode;
        TextView Status;
        TextView TotalAmount;
        TextView CreationTime;
    }
}
