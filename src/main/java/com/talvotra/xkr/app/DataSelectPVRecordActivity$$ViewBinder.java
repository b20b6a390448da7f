/*
 * Binds radioGroup and the two date labels of DataSelectPVRecordActivity from source and routes
 * btn_select_data clicks to select; unbind clears those fields.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DataSelectPVRecordActivity$$ViewBinder<T extends DataSelectPVRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An absent id or a view of another class fails binding here, naming the field in the message.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.startDate, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.endDate, "field 'endDate'");
    view = finder.findRequiredView(source, R.id.btn_select_data, "method 'select'");
    // Debounced, so rapid repeat taps call select only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.select();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the button keeps its listener.
    target.radioGroup = null;
    target.startDate = null;
    target.endDate = null;
  }
}
