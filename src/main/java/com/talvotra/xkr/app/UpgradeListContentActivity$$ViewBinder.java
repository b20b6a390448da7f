/*
 * Connects UpgradeListContentActivity's annotated fields to views found by id in the given source,
 * and wires the two action buttons to the activity's methods. bind looks up each required view,
 * casts it to the field's type and stores it on the target; the quoted description names the field
 * or method in the error reported when a view is missing. unbind clears only the view fields. The
 * click listeners stay attached, because the buttons are not held in fields.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UpgradeListContentActivity$$ViewBinder<T extends com.talvotra.xkr.app.UpgradeListContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each value is stored on the target or given a
    // listener before the next lookup replaces it.
    View view;
    // findRequiredView fails instead of returning null, so a layout without this id stops binding
    // at this point.
    view = finder.findRequiredView(source, R.id.MemberName, "field 'MemberName'");
    // castView converts the found view to the field's declared type; here that is TextView.
    target.MemberName = finder.castView(view, R.id.MemberName, "field 'MemberName'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.NewMemberBandName, "field 'NewMemberBandName'");
    target.NewMemberBandName = finder.castView(view, R.id.NewMemberBandName, "field 'NewMemberBandName'");
    view = finder.findRequiredView(source, R.id.OldMemberBandName, "field 'OldMemberBandName'");
    target.OldMemberBandName = finder.castView(view, R.id.OldMemberBandName, "field 'OldMemberBandName'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.PV, "field 'PV'");
    target.PV = finder.castView(view, R.id.PV, "field 'PV'");
    view = finder.findRequiredView(source, R.id.PayerMemberName, "field 'PayerMemberName'");
    target.PayerMemberName = finder.castView(view, R.id.PayerMemberName, "field 'PayerMemberName'");
    view = finder.findRequiredView(source, R.id.PayerMemberCode, "field 'PayerMemberCode'");
    target.PayerMemberCode = finder.castView(view, R.id.PayerMemberCode, "field 'PayerMemberCode'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.AuditedDate, "field 'AuditedDate'");
    target.AuditedDate = finder.castView(view, R.id.AuditedDate, "field 'AuditedDate'");
    view = finder.findRequiredView(source, R.id.Remark, "field 'Remark'");
    target.Remark = finder.castView(view, R.id.Remark, "field 'Remark'");
    // The status area, loading container and scroll view are bound like the text fields, since the
    // activity switches their visibility directly.
    view = finder.findRequiredView(source, R.id.layout_update_status, "field 'layout_update_status'");
    target.layout_update_status = finder.castView(view, R.id.layout_update_status, "field 'layout_update_status'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
    // InvalidOrder has no field; it is looked up only so a listener can be attached, and its
    // description names the method it drives.
    view = finder.findRequiredView(source, R.id.InvalidOrder, "method 'doInvalidOrder'");
    // DebouncingOnClickListener drops a second click that arrives too soon after the first, so a
    // quick double tap starts only one request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // The final target captured here is the same activity passed to bind, so each click
          // calls that instance's doInvalidOrder.
          target.doInvalidOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.PayOrder, "method 'doPayOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // Same wiring as InvalidOrder, calling doPayOrder instead.
          target.doPayOrder();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.MemberName = null;
    target.MemberCode = null;
    target.NewMemberBandName = null;
    target.OldMemberBandName = null;
    target.Status = null;
    target.PV = null;
    target.PayerMemberName = null;
    target.PayerMemberCode = null;
    target.CreationTime = null;
    target.AuditedDate = null;
    target.Remark = null;
    target.layout_update_status = null;
    target.view_dialog_loading = null;
    target.layout_content = null;
  }
}
