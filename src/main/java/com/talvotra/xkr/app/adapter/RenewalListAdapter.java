/*
 * Shows renewal records with exactly the order-list rows and passes a null fragment.
 */
package com.talvotra.xkr.app.adapter;

import android.content.Context;

import com.talvotra.xkr.app.bean.OrderList;

import java.util.List;

/**
 * 复消记录，与订单列表同样的行
 */
public class RenewalListAdapter extends OrderListAdapter {

    public RenewalListAdapter(Context context, List<OrderList> list) {
        super(context, list, null);
    }
}
