/*
 * Fills and clears the two view fields of CommissionShopSubsidyListActivity for ButterKnife. bind
 * requires each id to be present in source and casts it to the field type. unbind nulls both
 * fields so the views are released.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;

public class CommissionShopSubsidyListActivity$$ViewBinder<T extends CommissionShopSubsidyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.viewDialogLoading = null;
    target.listView = null;
  }
}
