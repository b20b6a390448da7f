/*
 * Wires UpgradeListActivity to its layout. bind finds the refresh container, the list and the
 * loading panel by id and casts them into the target fields. It makes the create button call
 * doCreate through a debouncing listener. unbind nulls those three fields but leaves the listener
 * on the button.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvotra.xkr.app.ui.PullToRefreshView;

public class UpgradeListActivity$$ViewBinder<T extends UpgradeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    // Only doCreate is bound here; list item clicks and the view from enableRightMore get their
    // listeners in the activity's init.
    view = finder.findRequiredView(source, R.id.create, "method 'doCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doCreate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pullToRefreshView = null;
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
