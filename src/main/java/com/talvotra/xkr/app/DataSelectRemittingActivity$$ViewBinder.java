/*
 * Connects DataSelectRemittingActivity to its layout. bind finds each required view by id, casts
 * it into the matching field, and attaches debouncing click listeners that call selectStatusDialog
 * and select. unbind clears the view fields so the activity stops holding the views. The quoted
 * descriptions name the field or method in the error raised when a view is missing.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DataSelectRemittingActivity$$ViewBinder<T extends DataSelectRemittingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.startDate, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.endDate, "field 'endDate'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.RemittingCode, "field 'RemittingCode'");
    target.RemittingCode = finder.castView(view, R.id.RemittingCode, "field 'RemittingCode'");
    view = finder.findRequiredView(source, R.id.WalletBillCode, "field 'WalletBillCode'");
    target.WalletBillCode = finder.castView(view, R.id.WalletBillCode, "field 'WalletBillCode'");
    view = finder.findRequiredView(source, R.id.layout_status, "method 'selectStatusDialog'");
    // DebouncingOnClickListener passes on a click only when no other debounced click is being
    // handled, so a fast double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectStatusDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_data, "method 'select'");
    // A tap on the query button goes straight to select, which builds and starts the list intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.select();
      }
    });
  }

  /**
   * Only the view fields are cleared; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.startDate = null;
    target.endDate = null;
    target.tv_status = null;
    target.RemittingCode = null;
    target.WalletBillCode = null;
  }
}
