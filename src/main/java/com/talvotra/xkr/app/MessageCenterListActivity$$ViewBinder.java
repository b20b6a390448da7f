package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;

/**
 * ButterKnife binder for MessageCenterListActivity: bind finds the loading panel, list, empty-data
 * panel and pull-to-refresh view in source, casts each to its field's type and stores it on the
 * target; unbind nulls those four fields. No click handlers are bound here, because the activity
 * registers its own listeners in onCreate.
 */
public class MessageCenterListActivity$$ViewBinder<T extends com.talvotra.xkr.app.MessageCenterListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the layout lacks the id,
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_list_no_data, "field 'viewListNoData'");
    target.viewListNoData = finder.castView(view, R.id.view_list_no_data, "field 'viewListNoData'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override
  public void unbind(T target) {
    target.viewDialogLoading = null;
    target.listView = null;
    target.viewListNoData = null;
    target.refreshView = null;
  }
}
