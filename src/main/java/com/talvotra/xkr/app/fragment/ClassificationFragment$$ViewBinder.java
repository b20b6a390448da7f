/*
 * Binds ClassificationFragment's fields to views found by id in the given source. The loading
 * view, list view and refresh view are cast to their field types, and the no-data view is assigned
 * as a plain View. In ButterKnife, findRequiredView throws when an id is absent. unbind nulls all
 * four fields so that the fragment drops its references to the views.
 */
package com.talvotra.xkr.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;

public class ClassificationFragment$$ViewBinder<T extends com.talvotra.xkr.app.fragment.ClassificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.view_list_no_data, "field 'viewListNoData'");
    target.viewListNoData = view;
  }

  @Override public void unbind(T target) {
    target.viewDialogLoading = null;
    target.listView = null;
    target.refreshView = null;
    target.viewListNoData = null;
  }
}
