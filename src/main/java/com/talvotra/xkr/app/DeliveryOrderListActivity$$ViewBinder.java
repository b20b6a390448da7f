/*
 * Assigns the delivery order screen's loading container, list and pull-to-refresh view from the
 * layout by id, requiring each one to exist. It must run after setContentView. unbind clears the
 * three references.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.ui.PullToRefreshView;

public class DeliveryOrderListActivity$$ViewBinder<T extends DeliveryOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  /**
   * Clears the three view fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.viewDialogLoading = null;
    target.listView = null;
    target.refreshView = null;
  }
}
