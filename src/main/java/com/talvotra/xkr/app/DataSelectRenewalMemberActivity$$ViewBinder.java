/*
 * Connects DataSelectRenewalMemberActivity to its layout. bind finds each required view by id,
 * casts it into its field, and attaches debouncing listeners to the status row and the query
 * button. unbind clears the fields. The quoted descriptions name the field or method in the error
 * raised when a required view is missing from the layout.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DataSelectRenewalMemberActivity$$ViewBinder<T extends DataSelectRenewalMemberActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.memberCode, "field 'memberCode'");
    target.memberCode = finder.castView(view, R.id.memberCode, "field 'memberCode'");
    view = finder.findRequiredView(source, R.id.memberName, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.memberName, "field 'memberName'");
    // The status row opens the status dialog; debouncing drops a second click while one is being
    // handled.
    view = finder.findRequiredView(source, R.id.layout_status, "method 'selectStatusDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectStatusDialog();
      }
    });
    // The query button calls select, which builds the filter intent and starts the list screen.
    view = finder.findRequiredView(source, R.id.btn_select_data, "method 'select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.select();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on their views.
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
