/*
 * Sets and clears the two bound view fields of CommissionOrderSubsidyListActivity for ButterKnife.
 * bind finds each id in source, failing if it is absent, and casts it to the field's type. unbind
 * nulls both fields so the activity no longer holds the views.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;

public class CommissionOrderSubsidyListActivity$$ViewBinder<T extends CommissionOrderSubsidyListActivity> implements ButterKnife.ViewBinder<T> {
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
