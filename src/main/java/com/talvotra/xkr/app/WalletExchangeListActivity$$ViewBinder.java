/*
 * Assigns WalletExchangeListActivity's listView, loading container and pull-to-refresh view from
 * source by id, casting each to its field type. It also attaches a click listener to the create
 * button that calls toCreate. unbind nulls only those three fields; the create button keeps its
 * listener.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvotra.xkr.app.ui.PullToRefreshView;

@SuppressWarnings("all")
public class WalletExchangeListActivity$$ViewBinder<T extends WalletExchangeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = (LinearLayout) finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = (PullToRefreshView) finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    // The create button has no field; it is looked up only to receive the debounced listener, so a
    // quick double tap does not open the form twice.
    view = (View) finder.findRequiredView(source, R.id.create, "method 'toCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toCreate();
      }
    });
  }

  @Override 
  public void unbind(T target) {
    target.listView = null;
    target.view_dialog_loading = null;
    target.pullToRefreshView = null;
  }
}
