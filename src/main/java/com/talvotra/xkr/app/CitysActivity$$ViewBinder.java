/*
 * Generated ButterKnife binder: bind looks up CitysActivity's two bound views by id, failing
 * through findRequiredView when either is absent, and casts each into the target's field; unbind
 * sets both fields back to null.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

public class CitysActivity$$ViewBinder<T extends CitysActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
