package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for MessageListActivity: bind finds the pull-to-refresh view, list and
 * loading panel in source and stores them in the target's fields, then attaches a debouncing click
 * listener to the create view that calls create(). unbind nulls the three view fields, while the
 * click listener stays on the view itself.
 */
public class MessageListActivity$$ViewBinder<T extends com.talvotra.xkr.app.MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    // The create view is looked up only to attach its click handler and is kept in no field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.create, "method 'create'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pullToRefreshView = null;
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
