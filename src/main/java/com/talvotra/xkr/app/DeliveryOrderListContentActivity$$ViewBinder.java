/*
 * Connects DeliveryOrderListContentActivity's annotated fields to the views of its inflated layout
 * and wires the address row's click to updateAddress. bind looks up each id in source, casts the
 * view to the field's type and assigns it, and unbind clears the same fields. loadingView and the
 * scroll view are not handled here, because the activity creates or finds them itself.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DeliveryOrderListContentActivity$$ViewBinder<T extends com.talvotra.xkr.app.DeliveryOrderListContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from the layout, and
   * castView fails when the view is not of the field's type, so layout and field types must stay
   * in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'loadingViewLayout'");
    target.loadingViewLayout = finder.castView(view, R.id.view_dialog_loading, "field 'loadingViewLayout'");
    view = finder.findRequiredView(source, R.id.OrderCodes, "field 'OrderCodes'");
    target.OrderCodes = finder.castView(view, R.id.OrderCodes, "field 'OrderCodes'");
    view = finder.findRequiredView(source, R.id.DeliveryOrderCode, "field 'DeliveryOrderCode'");
    target.DeliveryOrderCode = finder.castView(view, R.id.DeliveryOrderCode, "field 'DeliveryOrderCode'");
    view = finder.findRequiredView(source, R.id.Consignee, "field 'Consignee'");
    target.Consignee = finder.castView(view, R.id.Consignee, "field 'Consignee'");
    view = finder.findRequiredView(source, R.id.Phone, "field 'Phone'");
    target.Phone = finder.castView(view, R.id.Phone, "field 'Phone'");
    view = finder.findRequiredView(source, R.id.ExpressCompany, "field 'ExpressCompany'");
    target.ExpressCompany = finder.castView(view, R.id.ExpressCompany, "field 'ExpressCompany'");
    view = finder.findRequiredView(source, R.id.ExpressSerialCode, "field 'ExpressSerialCode'");
    target.ExpressSerialCode = finder.castView(view, R.id.ExpressSerialCode, "field 'ExpressSerialCode'");
    view = finder.findRequiredView(source, R.id.tv_ConsigneeAndAddress, "field 'tv_ConsigneeAndAddress'");
    target.tv_ConsigneeAndAddress = finder.castView(view, R.id.tv_ConsigneeAndAddress, "field 'tv_ConsigneeAndAddress'");
    view = finder.findRequiredView(source, R.id.layout_product_list, "field 'tableLayout'");
    target.tableLayout = finder.castView(view, R.id.layout_product_list, "field 'tableLayout'");
    view = finder.findRequiredView(source, R.id.btnLogistics, "field 'btnLogistics'");
    target.btnLogistics = finder.castView(view, R.id.btnLogistics, "field 'btnLogistics'");
    // This view backs both a field and a click method, so it is looked up once, stored, and given
    // a listener.
    view = finder.findRequiredView(source, R.id.layout_update_delivery_address, "field 'layout_update_delivery_address' and method 'updateAddress'");
    target.layout_update_delivery_address = finder.castView(view, R.id.layout_update_delivery_address, "field 'layout_update_delivery_address'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not open the address screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.IsModified, "field 'IsModified'");
    target.IsModified = finder.castView(view, R.id.IsModified, "field 'IsModified'");
  }

  /**
   * Only the fields are nulled; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.loadingViewLayout = null;
    target.OrderCodes = null;
    target.DeliveryOrderCode = null;
    target.Consignee = null;
    target.Phone = null;
    target.ExpressCompany = null;
    target.ExpressSerialCode = null;
    target.tv_ConsigneeAndAddress = null;
    target.tableLayout = null;
    target.btnLogistics = null;
    target.layout_update_delivery_address = null;
    target.IsModified = null;
  }
}
