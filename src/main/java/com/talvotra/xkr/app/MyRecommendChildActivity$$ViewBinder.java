/*
 * Connects MyRecommendChildActivity to its layout. bind finds the two text views, the refresh
 * container, the list and the loading overlay by id, casts each one to its field type and stores
 * it in the activity. unbind clears every field again, so none of those views is still referenced
 * after unbinding.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.ui.PullToRefreshView;

public class MyRecommendChildActivity$$ViewBinder<T extends com.talvotra.xkr.app.MyRecommendChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout that lacks any of these ids fails here, during binding.
    view = finder.findRequiredView(source, R.id.MemberBandName, "field 'MemberBandName'");
    target.MemberBandName = finder.castView(view, R.id.MemberBandName, "field 'MemberBandName'");
    view = finder.findRequiredView(source, R.id.PurchasePV, "field 'PurchasePV'");
    target.PurchasePV = finder.castView(view, R.id.PurchasePV, "field 'PurchasePV'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound.
    target.MemberBandName = null;
    target.PurchasePV = null;
    target.pullToRefreshView = null;
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
