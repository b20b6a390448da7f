/*
 * Connects DataSelectUpgradeActivity to its layout. bind looks up each required view by id, casts
 * it into the matching field, and attaches click listeners that forward to selectStatusDialog and
 * select. unbind clears the view fields again. The description strings name the field or method
 * involved, so a missing view can be reported precisely.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DataSelectUpgradeActivity$$ViewBinder<T extends DataSelectUpgradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and its message includes this
    // description.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.startDate, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.endDate, "field 'endDate'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.memberCode, "field 'memberCode'");
    target.memberCode = finder.castView(view, R.id.memberCode, "field 'memberCode'");
    view = finder.findRequiredView(source, R.id.memberName, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.memberName, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.layout_status, "method 'selectStatusDialog'");
    // DebouncingOnClickListener ignores a click arriving right after another, so a double tap does
    // not open two status dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectStatusDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_data, "method 'select'");
    // Debouncing here likewise keeps a quick double tap from starting the list screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.select();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.startDate = null;
    target.endDate = null;
    target.tv_status = null;
    target.memberCode = null;
    target.memberName = null;
  }
}
