/*
 * Lists delivery orders, one row each with the delivery order code, status, related order codes,
 * consignee and formatted creation time; rows are inflated once and reused through a ViewHolder
 * stored in their tag.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.bean.DeliveryOrders;
import com.talvotra.xkr.app.helper.DateHelper;

import java.util.List;

/**
 * 发货单列表
 */
public class DeliveryOrderAdapter extends BaseAdapter {

    private List<DeliveryOrders> list;
    private Context context;

    public DeliveryOrderAdapter(List<DeliveryOrders> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DeliveryOrders getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position stands in for the id, so it follows the row, not the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Only a null convertView inflates a new row; a recycled one keeps the views its holder
        // already found.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_delivery_order_list, parent, false);
            vh = new ViewHolder();
            vh.DeliveryOrderCode = convertView.findViewById(R.id.DeliveryOrderCode);
            vh.Status = convertView.findViewById(R.id.Status);
            vh.OrderCodes = convertView.findViewById(R.id.OrderCodes);
            vh.Consignee = convertView.findViewById(R.id.Consignee);
            vh.CreationTime = convertView.findViewById(R.id.CreationTime);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        DeliveryOrders item = getItem(position);
        // Code, order codes and consignee get fixed Chinese labels in front; status and time are
        // shown without one.
        vh.DeliveryOrderCode.setText("发货单号：" + item.getDeliveryOrderCode());
        vh.Status.setText(item.getStatus());
        vh.OrderCodes.setText("订单号：" + item.getOrderCodes());
        vh.Consignee.setText("收货人：" + item.getConsignee());
        // The time string goes through DateHelper.DateFormatting before display, as in the other
        // list adapters.
        vh.CreationTime.setText(DateHelper.DateFormatting(item.getCreationTime()));
        return convertView;
    }

    class ViewHolder {
        TextView DeliveryOrderCode;
        TextView Status;
        TextView OrderCodes;
        TextView Consignee;
        TextView CreationTime;
    }
}
