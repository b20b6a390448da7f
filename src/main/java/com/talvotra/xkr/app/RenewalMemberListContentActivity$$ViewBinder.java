/*
 * Connects RenewalMemberListContentActivity to its layout for ButterKnife.bind. Each annotated
 * view is looked up by id with findRequiredView, cast to the declared field type and stored on the
 * target, so every id must exist in the layout. The void and activate buttons are both wired to
 * the target's update method, which passes on the clicked view so update can tell them apart by
 * id. The click handlers use DebouncingOnClickListener, which ignores a click that follows another
 * too quickly, so one fast double tap cannot start the same service call twice. unbind later
 * clears the stored view fields.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RenewalMemberListContentActivity$$ViewBinder<T extends RenewalMemberListContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
    view = finder.findRequiredView(source, R.id.layout_update_status, "field 'layout_update_status'");
    target.layout_update_status = finder.castView(view, R.id.layout_update_status, "field 'layout_update_status'");
    view = finder.findRequiredView(source, R.id.FullName, "field 'FullName'");
    target.FullName = finder.castView(view, R.id.FullName, "field 'FullName'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.MemberBandName, "field 'MemberBandName'");
    target.MemberBandName = finder.castView(view, R.id.MemberBandName, "field 'MemberBandName'");
    view = finder.findRequiredView(source, R.id.PayerMemberCode, "field 'PayerMemberCode'");
    target.PayerMemberCode = finder.castView(view, R.id.PayerMemberCode, "field 'PayerMemberCode'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.ActivatedTime, "field 'ActivatedTime'");
    target.ActivatedTime = finder.castView(view, R.id.ActivatedTime, "field 'ActivatedTime'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.Remark, "field 'Remark'");
    target.Remark = finder.castView(view, R.id.Remark, "field 'Remark'");
    // Both buttons share update; the view passed as p0 is the clicked button, whose id update
    // switches on.
    view = finder.findRequiredView(source, R.id.InvalidNewMember, "method 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.update(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Activated, "method 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.update(p0);
      }
    });
  }

  /**
   * Only the stored view fields are nulled here; the two button click listeners remain attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.layout_content = null;
    target.layout_update_status = null;
    target.FullName = null;
    target.MemberCode = null;
    target.MemberBandName = null;
    target.PayerMemberCode = null;
    target.CreationTime = null;
    target.ActivatedTime = null;
    target.Status = null;
    target.Remark = null;
  }
}
