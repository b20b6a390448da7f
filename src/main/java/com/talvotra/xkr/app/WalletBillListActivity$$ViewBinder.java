/*
 * Binds WalletBillListActivity's pull-to-refresh view, list view and loading container by id. bind
 * looks up each required view and casts it to its field's type. unbind sets the three fields back
 * to null.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.ui.PullToRefreshView;

public class WalletBillListActivity$$ViewBinder<T extends com.talvotra.xkr.app.WalletBillListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field pullToRefreshView is bound to the id refresh_view; the description names the
    // field, so a missing view is reported under that field name.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
  }

  @Override
  public void unbind(T target) {
    target.pullToRefreshView = null;
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
