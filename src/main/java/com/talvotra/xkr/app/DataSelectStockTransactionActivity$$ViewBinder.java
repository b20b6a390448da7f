/*
 * Binds DataSelectStockTransactionActivity's four view fields by id and routes clicks on the
 * buy/sell row and the search button to their methods. unbind() clears the view fields.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DataSelectStockTransactionActivity$$ViewBinder<T extends DataSelectStockTransactionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails when its id is missing from the layout, and the label string names the field
   * or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.startDate, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.endDate, "field 'endDate'");
    view = finder.findRequiredView(source, R.id.transactionType, "field 'transactionType'");
    target.transactionType = finder.castView(view, R.id.transactionType, "field 'transactionType'");
    view = finder.findRequiredView(source, R.id.layout_transactionType, "method 'selectTransactionTypeDialog'");
    // The debouncing listener ignores a click that follows the previous one too closely, so a
    // rapid double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.selectTransactionTypeDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_data, "method 'select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.select();
      }
    });
  }

  /**
   * The listeners set in bind() stay attached; only the view fields are cleared.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.startDate = null;
    target.endDate = null;
    target.transactionType = null;
  }
}
