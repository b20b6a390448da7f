/*
 * Binds DeliveryUpdateAddressActivity's list and loading layout by id, and sends clicks on the
 * toAddress view to its toAddress method. The toAddress view is not kept as a field, so unbind
 * clears only the list and the loading layout, and that view's listener stays attached.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DeliveryUpdateAddressActivity$$ViewBinder<T extends com.talvotra.xkr.app.DeliveryUpdateAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.toAddress, "method 'toAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAddress();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
