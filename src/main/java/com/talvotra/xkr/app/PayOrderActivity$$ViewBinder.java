/*
 * Binds PayOrderActivity's fourteen views by id into its fields and sends taps on the PayOrder
 * button to toPayOrder. The views cover the order header (status, type, consignee, phone,
 * address), the product table, the amounts, the order code and time, the pay panel, the scrolling
 * detail area and the loading panel. unbind nulls each of these fields but leaves the click
 * listener on the button.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws when its id is absent and castView throws on a type mismatch,
    // so the layout must carry every id below with the field's view type.
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.OrderType, "field 'OrderType'");
    target.OrderType = finder.castView(view, R.id.OrderType, "field 'OrderType'");
    view = finder.findRequiredView(source, R.id.Consignee, "field 'Consignee'");
    target.Consignee = finder.castView(view, R.id.Consignee, "field 'Consignee'");
    view = finder.findRequiredView(source, R.id.Phone, "field 'Phone'");
    target.Phone = finder.castView(view, R.id.Phone, "field 'Phone'");
    view = finder.findRequiredView(source, R.id.ConsigneeAddress, "field 'ConsigneeAddress'");
    target.ConsigneeAddress = finder.castView(view, R.id.ConsigneeAddress, "field 'ConsigneeAddress'");
    // The id is layout_product_list while the field is tableLayout; the description string names
    // the field, which is what an error message would show.
    view = finder.findRequiredView(source, R.id.layout_product_list, "field 'tableLayout'");
    target.tableLayout = finder.castView(view, R.id.layout_product_list, "field 'tableLayout'");
    view = finder.findRequiredView(source, R.id.ProductAmount, "field 'ProductAmount'");
    target.ProductAmount = finder.castView(view, R.id.ProductAmount, "field 'ProductAmount'");
    view = finder.findRequiredView(source, R.id.DeliveryFee, "field 'DeliveryFee'");
    target.DeliveryFee = finder.castView(view, R.id.DeliveryFee, "field 'DeliveryFee'");
    view = finder.findRequiredView(source, R.id.TotalAmount, "field 'TotalAmount'");
    target.TotalAmount = finder.castView(view, R.id.TotalAmount, "field 'TotalAmount'");
    view = finder.findRequiredView(source, R.id.OrderCode, "field 'OrderCode'");
    target.OrderCode = finder.castView(view, R.id.OrderCode, "field 'OrderCode'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.layout_payorders, "field 'layout_payorders'");
    target.layout_payorders = finder.castView(view, R.id.layout_payorders, "field 'layout_payorders'");
    view = finder.findRequiredView(source, R.id.layout_order_detail, "field 'layout_order_detail'");
    target.layout_order_detail = finder.castView(view, R.id.layout_order_detail, "field 'layout_order_detail'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    // The button is looked up by id only and never stored in a field. DebouncingOnClickListener
    // ignores further taps until the first is handled, so one burst of taps starts one payment
    // request.
    view = finder.findRequiredView(source, R.id.PayOrder, "method 'toPayOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toPayOrder();
      }
    });
  }

  @Override public void unbind(T target) {
    target.Status = null;
    target.OrderType = null;
    target.Consignee = null;
    target.Phone = null;
    target.ConsigneeAddress = null;
    target.tableLayout = null;
    target.ProductAmount = null;
    target.DeliveryFee = null;
    target.TotalAmount = null;
    target.OrderCode = null;
    target.CreationTime = null;
    target.layout_payorders = null;
    target.layout_order_detail = null;
    target.view_dialog_loading = null;
  }
}
