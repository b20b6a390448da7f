/*
 * Connects RenewalListActivity's annotated fields and click handler to its layout views. bind
 * finds each required view by id in source, casts it to the field's type and stores it on target.
 * The view with id create gets a debouncing listener that calls toCreate. unbind clears the three
 * view fields, but the listener stays on its view.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvotra.xkr.app.ui.PullToRefreshView;

public class RenewalListActivity$$ViewBinder<T extends RenewalListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    // The create view has no field; it is looked up only to attach the listener, and the
    // description names the method in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.create, "method 'toCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCreate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.pullToRefreshView = null;
    target.view_dialog_loading = null;
  }
}
