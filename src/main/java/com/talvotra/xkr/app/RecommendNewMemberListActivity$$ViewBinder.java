/*
 * Binds the activity's refresh view, loading panel and list by id, and routes debounced clicks on
 * the create view to doCreate. unbind nulls the three field references but leaves the click
 * listener attached to the create view.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvotra.xkr.app.ui.PullToRefreshView;

public class RecommendNewMemberListActivity$$ViewBinder<T extends RecommendNewMemberListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout. The quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.<PullToRefreshView>castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.<LinearLayout>castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.<ListView>castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.create, "method 'doCreate'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so doCreate does not
    // start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doCreate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pullToRefreshView = null;
    target.view_dialog_loading = null;
    target.listView = null;
  }
}
