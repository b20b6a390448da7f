/*
 * Connects MyOrderDetailActivity's annotated fields and click handlers to views found in a source.
 * bind looks up each id with findRequiredView, so a missing view fails at bind time with a message
 * naming the field or method. It then casts the view with castView into the field's declared type.
 * Three views get DebouncingOnClickListener instances that forward taps to toCheckLogistics,
 * toPayOrders and doInvalidOrder and filter rapid repeat taps. unbind nulls every field bind set.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets one binder serve MyOrderDetailActivity or a subclass of it. It writes
 * the activity's package-private fields directly, so it has to sit in the same package.
 */
public class MyOrderDetailActivity$$ViewBinder <T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.Status, "field 'Status'");
        target.Status = finder.castView(view, R.id.Status, "field 'Status'");
        view = (View) finder.findRequiredView(source, R.id.Consignee, "field 'Consignee'");
        target.Consignee = finder.castView(view, R.id.Consignee, "field 'Consignee'");
        view = (View) finder.findRequiredView(source, R.id.Phone, "field 'Phone'");
        target.Phone = finder.castView(view, R.id.Phone, "field 'Phone'");
        view = (View) finder.findRequiredView(source, R.id.ConsigneeAddress, "field 'ConsigneeAddress'");
        target.ConsigneeAddress = finder.castView(view, R.id.ConsigneeAddress, "field 'ConsigneeAddress'");
        view = (View) finder.findRequiredView(source, R.id.layout_product_list, "field 'tableLayout'");
        target.tableLayout = finder.castView(view, R.id.layout_product_list, "field 'tableLayout'");
        view = (View) finder.findRequiredView(source, R.id.ProductAmount, "field 'ProductAmount'");
        target.ProductAmount = finder.castView(view, R.id.ProductAmount, "field 'ProductAmount'");
        view = (View) finder.findRequiredView(source, R.id.TotalAmount, "field 'TotalAmount'");
        target.TotalAmount = finder.castView(view, R.id.TotalAmount, "field 'TotalAmount'");
        view = (View) finder.findRequiredView(source, R.id.RenewalCode, "field 'RenewalCode'");
        target.RenewalCode = finder.castView(view, R.id.RenewalCode, "field 'RenewalCode'");
        view = (View) finder.findRequiredView(source, R.id.DeliveryOrderCode, "field 'DeliveryOrderCode'");
        target.DeliveryOrderCode = finder.castView(view, R.id.DeliveryOrderCode, "field 'DeliveryOrderCode'");
        view = (View) finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
        target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
        view = (View) finder.findRequiredView(source, R.id.PayDate, "field 'PayDate'");
        target.PayDate = finder.castView(view, R.id.PayDate, "field 'PayDate'");
        view = (View) finder.findRequiredView(source, R.id.layout_payorders, "field 'layout_payorders'");
        target.layout_payorders = finder.castView(view, R.id.layout_payorders, "field 'layout_payorders'");
        view = (View) finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
        target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
        // CheckLogistics is both a field and a click target, so its failure description names
        // both, and the same view object receives the cast and the listener.
        view = (View) finder.findRequiredView(source, R.id.CheckLogistics, "field 'CheckLogistics' and method 'toCheckLogistics'");
        target.CheckLogistics = finder.castView(view, R.id.CheckLogistics, "field 'CheckLogistics'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCheckLogistics();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.Remark, "field 'Remark'");
        target.Remark = finder.castView(view, R.id.Remark, "field 'Remark'");
        view = (View) finder.findRequiredView(source, R.id.layout_order_detail, "field 'layout_order_detail'");
        target.layout_order_detail = finder.castView(view, R.id.layout_order_detail, "field 'layout_order_detail'");
        view = (View) finder.findRequiredView(source, R.id.ExpressCompany, "field 'ExpressCompany'");
        target.ExpressCompany = finder.castView(view, R.id.ExpressCompany, "field 'ExpressCompany'");
        view = (View) finder.findRequiredView(source, R.id.ExpressSerialCode, "field 'ExpressSerialCode'");
        target.ExpressSerialCode = finder.castView(view, R.id.ExpressSerialCode, "field 'ExpressSerialCode'");
        view = (View) finder.findRequiredView(source, R.id.layout_isLogistics, "field 'layout_isLogistics'");
        target.layout_isLogistics = finder.castView(view, R.id.layout_isLogistics, "field 'layout_isLogistics'");
        view = (View) finder.findRequiredView(source, R.id.layout_lines, "field 'layout_lines'");
        target.layout_lines = finder.castView(view, R.id.layout_lines, "field 'layout_lines'");
        // PayOrder and InvalidOrder are bound only for clicks and have no field, so the activity
        // never reaches these views directly.
        view = (View) finder.findRequiredView(source, R.id.PayOrder, "method 'toPayOrders'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPayOrders();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.InvalidOrder, "method 'doInvalidOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doInvalidOrder();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.Status = null;
        target.Consignee = null;
        target.Phone = null;
        target.ConsigneeAddress = null;
        target.tableLayout = null;
        target.ProductAmount = null;
        target.TotalAmount = null;
        target.RenewalCode = null;
        target.DeliveryOrderCode = null;
        target.CreationTime = null;
        target.PayDate = null;
        target.layout_payorders = null;
        target.view_dialog_loading = null;
        target.CheckLogistics = null;
        target.Remark = null;
        target.layout_order_detail = null;
        target.ExpressCompany = null;
        target.ExpressSerialCode = null;
        target.layout_isLogistics = null;
        target.layout_lines = null;
    }
}
