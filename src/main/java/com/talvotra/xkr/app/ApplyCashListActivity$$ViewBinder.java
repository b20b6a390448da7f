/*
 * Connects ApplyCashListActivity to its layout: it looks up the list, the pull-to-refresh
 * container and the loading panel by id, stores them in the activity's fields, and routes taps on
 * the create button to doCreate.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ApplyCashListActivity$$ViewBinder<T extends ApplyCashListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so every
    // bound view must exist.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.create, "method 'doCreate'");
    // The debouncing listener drops repeat taps that arrive before the previous one is handled, so
    // a quick double tap opens the create screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doCreate();
      }
    });
  }

  /**
   * Clears only the field references; the click listener on the create view stays attached.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.pullToRefreshView = null;
    target.view_dialog_loading = null;
  }
}
