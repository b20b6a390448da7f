/*
 * Connects RenewalMemberListActivity to its layout for ButterKnife.bind. It looks up each
 * annotated view by id, casts it to the field's type and stores it on the target, and wires the
 * create button to doCreate.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RenewalMemberListActivity$$ViewBinder<T extends RenewalMemberListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The create button is only given a click listener and stored in no field, so unbind below has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.create, "method 'doCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doCreate();
      }
    });
  }

  /**
   * Clears only the three view fields; the click listener on the create button stays attached.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshView = null;
    target.view_dialog_loading = null;
    target.listView = null;
  }
}
