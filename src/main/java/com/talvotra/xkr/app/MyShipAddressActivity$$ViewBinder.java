/*
 * Connects MyShipAddressActivity to its layout. bind finds the list and the loading overlay by id
 * and stores them in the activity, then routes clicks on the add-address button to doAddress.
 * unbind clears the two stored fields.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyShipAddressActivity$$ViewBinder<T extends com.talvotra.xkr.app.MyShipAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.addAddress, "method 'doAddress'");
    // The debouncing listener ignores rapid repeat taps, so one quick double tap opens the
    // add-address screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.doAddress();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
