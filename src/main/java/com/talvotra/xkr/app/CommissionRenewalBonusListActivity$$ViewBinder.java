/*
 * Binds and unbinds the two view fields of CommissionRenewalBonusListActivity for ButterKnife.
 * bind looks up each required id in source and casts it to the field type, failing on a missing
 * view. unbind sets both fields back to null.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;

public class CommissionRenewalBonusListActivity$$ViewBinder<T extends CommissionRenewalBonusListActivity> implements ButterKnife.ViewBinder<T> {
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
