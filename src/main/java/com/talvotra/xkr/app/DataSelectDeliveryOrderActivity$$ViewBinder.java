/*
 * Wires the activity's annotated fields and its select handler to views found in source, and
 * clears those fields again on unbind.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DataSelectDeliveryOrderActivity$$ViewBinder<T extends DataSelectDeliveryOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, and castView fails
    // on a view of the wrong class, so a mismatched layout stops binding here.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.startDate, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.endDate, "field 'endDate'");
    view = finder.findRequiredView(source, R.id.deliveryOrderCode, "field 'deliveryOrderCode'");
    target.deliveryOrderCode = finder.castView(view, R.id.deliveryOrderCode, "field 'deliveryOrderCode'");
    view = finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
    target.orderCode = finder.castView(view, R.id.orderCode, "field 'orderCode'");
    view = finder.findRequiredView(source, R.id.btn_select_data, "method 'select'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap calls
    // select only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.select();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the views and the button's listener stay with the
    // layout.
    target.radioGroup = null;
    target.startDate = null;
    target.endDate = null;
    target.deliveryOrderCode = null;
    target.orderCode = null;
  }
}
