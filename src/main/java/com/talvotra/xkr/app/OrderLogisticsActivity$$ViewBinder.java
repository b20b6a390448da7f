/*
 * Binds OrderLogisticsActivity's six views by id into its fields: the product image, express
 * company, serial code, item count, tracking list and loading panel. It sets no click listeners,
 * and unbind nulls each of the six fields.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;

public class OrderLogisticsActivity$$ViewBinder<T extends OrderLogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing and castView throws when the view does not
    // fit the field's type, so the layout must hold all six ids with matching view types.
    view = finder.findRequiredView(source, R.id.productImage, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.productImage, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.ExpressCompany, "field 'ExpressCompany'");
    target.ExpressCompany = finder.castView(view, R.id.ExpressCompany, "field 'ExpressCompany'");
    view = finder.findRequiredView(source, R.id.ExpressSerialCode, "field 'ExpressSerialCode'");
    target.ExpressSerialCode = finder.castView(view, R.id.ExpressSerialCode, "field 'ExpressSerialCode'");
    view = finder.findRequiredView(source, R.id.Count, "field 'Count'");
    target.Count = finder.castView(view, R.id.Count, "field 'Count'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
  }

  @Override public void unbind(T target) {
    target.productImage = null;
    target.ExpressCompany = null;
    target.ExpressSerialCode = null;
    target.Count = null;
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
