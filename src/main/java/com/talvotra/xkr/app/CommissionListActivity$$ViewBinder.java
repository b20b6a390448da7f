/*
 * Binds the pull-to-refresh container, list view and loading layout of CommissionListActivity by
 * id, and nulls them again in unbind. Every lookup is required, so a layout without refresh_view,
 * listView or view_dialog_loading fails when the activity binds.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.ui.PullToRefreshView;

public class CommissionListActivity$$ViewBinder<T extends CommissionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id refresh_view fills the field pullToRefreshView. Error messages report the field name
    // given in the description.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshView = null;
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
