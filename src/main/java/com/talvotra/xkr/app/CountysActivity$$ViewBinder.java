/*
 * Assigns and clears CountysActivity's listView and view_dialog_loading fields for ButterKnife.
 * bind finds each required id in source, failing if it is absent, and casts it to the field type.
 * unbind nulls both fields.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;

public class CountysActivity$$ViewBinder<T extends CountysActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
