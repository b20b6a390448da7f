/*
 * Attaches the four views StockOrderListActivity needs by finding each id in the source and
 * casting it to the field's type, and clears them again on unbind. findRequiredView fails with the
 * quoted field name when an id is absent from the layout, so a renamed id must be changed here as
 * well.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.ui.PullToRefreshView;

public class StockOrderListActivity$$ViewBinder<T extends StockOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.<LinearLayout>castView(view, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.<ListView>castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_list_no_data, "field 'viewListNoData'");
    target.viewListNoData = finder.<LinearLayout>castView(view, R.id.view_list_no_data, "field 'viewListNoData'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.<PullToRefreshView>castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  /**
   * Nulls the view fields so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.viewDialogLoading = null;
    target.listView = null;
    target.viewListNoData = null;
    target.refreshView = null;
  }
}
