/*
 * Binds the phone field and the loading panel of UpdateMobilePhoneActivity to its fields and
 * routes Save taps through a debouncing listener to toSave; unbind clears both fields.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UpdateMobilePhoneActivity$$ViewBinder<T extends UpdateMobilePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MobilePhone, "field 'MobilePhone'");
    target.MobilePhone = finder.castView(view, R.id.MobilePhone, "field 'MobilePhone'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    // Debouncing drops repeat taps that arrive too quickly after the first.
    view = finder.findRequiredView(source, R.id.Save, "method 'toSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSave();
      }
    });
  }

  /**
   * No listener is kept in a field, so only the two stored views are released.
   */
  @Override public void unbind(T target) {
    target.MobilePhone = null;
    target.view_dialog_loading = null;
  }
}
