/*
 * Fills BulletinListActivity's ButterKnife-annotated view fields from the given source. Each field
 * is looked up by id as a required view, then cast to the field's type. unbind nulls the same
 * fields.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.ui.PullToRefreshView;

public class BulletinListActivity$$ViewBinder<T extends BulletinListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the target field, so a missing or mistyped view can be
        // reported against it.
        view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
        target.view_dialog_loading = (LinearLayout) finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshView'");
        target.pullToRefreshView = (PullToRefreshView) finder.castView(view, R.id.refresh_view, "field 'pullToRefreshView'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    }

    @Override public void unbind(T target) {
        target.view_dialog_loading = null;
        target.pullToRefreshView = null;
        target.listView = null;
    }
}
