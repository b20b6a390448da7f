/*
 * Assigns the refresh container, the list view and the loading overlay of
 * ActivateHistoryRecordActivity from the layout by id, failing at bind time if any is missing, and
 * nulls the same three fields on unbind. No click listeners are attached here, because the
 * activity registers its pull listeners itself in onCreate.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.ui.PullToRefreshView;

public class ActivateHistoryRecordActivity$$ViewBinder<T extends com.talvotra.xkr.app.ActivateHistoryRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
        target.pullToRefreshView = (PullToRefreshView) finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
        target.view_dialog_loading = (LinearLayout) finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    }

    @Override
    public void unbind(T target) {
        target.pullToRefreshView = null;
        target.listView = null;
        target.view_dialog_loading = null;
    }
}
