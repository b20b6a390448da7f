/*
 * Connects RemittingListActivity's annotated fields and the create button's click to views in the
 * layout. bind looks up each id with findRequiredView, which fails with the quoted description if
 * the view is missing, then casts the view to the field's type. unbind nulls the three fields.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RemittingListActivity$$ViewBinder<T extends com.talvotra.xkr.app.RemittingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The create button is not kept in a field; only its click is wired, and it calls toCreate
    // through a debouncing listener.
    view = finder.findRequiredView(source, R.id.create, "method 'toCreate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toCreate();
        }
      });
  }

  @Override public void unbind(T target) {
    target.pullToRefreshView = null;
    target.view_dialog_loading = null;
    target.listView = null;
  }
}
