/*
 * Links RenewalMemberActivity's four annotated views to their layout ids and attaches debouncing
 * click listeners: Save calls onClick, and layout_memberBand calls selectMemberBandsDialog. Each
 * findRequiredView uses its description string to name the field or method in the error when the
 * id is absent from source. unbind clears only the view fields, and the listeners stay attached.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RenewalMemberActivity$$ViewBinder<T extends RenewalMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.memberCode, "field 'memberCode'");
    target.memberCode = finder.castView(view, R.id.memberCode, "field 'memberCode'");
    view = finder.findRequiredView(source, R.id.PayMemberCode, "field 'PayMemberCode'");
    target.PayMemberCode = finder.castView(view, R.id.PayMemberCode, "field 'PayMemberCode'");
    view = finder.findRequiredView(source, R.id.memberBand, "field 'memberBand'");
    target.memberBand = finder.castView(view, R.id.memberBand, "field 'memberBand'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    // The Save button and the band row have no fields; the view variable is reused to reach them
    // only to attach listeners.
    view = finder.findRequiredView(source, R.id.Save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_memberBand, "method 'selectMemberBandsDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectMemberBandsDialog();
      }
    });
  }

  @Override public void unbind(T target) {
    target.memberCode = null;
    target.PayMemberCode = null;
    target.memberBand = null;
    target.remark = null;
  }
}
