/*
 * Binds the loading overlay and list view of CommissionLeaderBonusListActivity by id, and clears
 * both fields again in unbind. Binding fails if either id is missing from the layout. No click
 * handlers are attached.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

public class CommissionLeaderBonusListActivity$$ViewBinder<T extends CommissionLeaderBonusListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.viewDialogLoading = null;
    target.listView = null;
  }
}
