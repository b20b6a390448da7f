/*
 * Connects ShippingAddressActivity to its layout. bind looks up each required view by id, stores
 * the form fields, the region label and the region layout in the activity, and wires the region
 * label to toSelect and the save button to toSave. unbind clears the stored fields.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShippingAddressActivity$$ViewBinder<T extends ShippingAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Consignee, "field 'Consignee'");
    target.Consignee = finder.castView(view, R.id.Consignee, "field 'Consignee'");
    view = finder.findRequiredView(source, R.id.MobilePhone, "field 'MobilePhone'");
    target.MobilePhone = finder.castView(view, R.id.MobilePhone, "field 'MobilePhone'");
    view = finder.findRequiredView(source, R.id.Address, "field 'Address'");
    target.Address = finder.castView(view, R.id.Address, "field 'Address'");
    // This view is both stored as a field and made clickable, so tapping the region label itself
    // opens the picker.
    view = finder.findRequiredView(source, R.id.btn_selectAddress, "field 'btn_selectAddress' and method 'toSelect'");
    target.btn_selectAddress = finder.castView(view, R.id.btn_selectAddress, "field 'btn_selectAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.IsDefault, "field 'IsDefault'");
    target.IsDefault = finder.castView(view, R.id.IsDefault, "field 'IsDefault'");
    view = finder.findRequiredView(source, R.id.layout_select_address, "field 'layout_select_address'");
    target.layout_select_address = finder.castView(view, R.id.layout_select_address, "field 'layout_select_address'");
    // The save button is wired but not stored, since the activity has no field for it.
    view = finder.findRequiredView(source, R.id.btnSave, "method 'toSave'");
    // Debouncing drops a click that follows another too closely, so a quick double tap on save
    // starts one save task, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSave();
      }
    });
  }

  @Override public void unbind(T target) {
    target.Consignee = null;
    target.MobilePhone = null;
    target.Address = null;
    target.btn_selectAddress = null;
    target.IsDefault = null;
    target.layout_select_address = null;
  }
}
