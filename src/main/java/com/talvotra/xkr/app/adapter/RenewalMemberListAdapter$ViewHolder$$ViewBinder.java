/*
 * Connects the ten fields of a renewal member row holder to their views. bind looks up each id
 * under the source, casts it to the field's declared type and assigns it: text views for the
 * labels and actions, linear layouts for layout_remark and layout_status. unbind sets all ten back
 * to null so the holder no longer keeps the row's views.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;

public class RenewalMemberListAdapter$ViewHolder$$ViewBinder<T extends RenewalMemberListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout lacking any of these ids makes bind fail instead of
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.FullName, "field 'FullName'");
    target.FullName = finder.castView(view, R.id.FullName, "field 'FullName'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.Update, "field 'Update'");
    target.Update = finder.castView(view, R.id.Update, "field 'Update'");
    view = finder.findRequiredView(source, R.id.Invalid, "field 'Invalid'");
    target.Invalid = finder.castView(view, R.id.Invalid, "field 'Invalid'");
    view = finder.findRequiredView(source, R.id.PayOrder, "field 'PayOrder'");
    target.PayOrder = finder.castView(view, R.id.PayOrder, "field 'PayOrder'");
    view = finder.findRequiredView(source, R.id.layout_remark, "field 'layout_remark'");
    target.layout_remark = finder.castView(view, R.id.layout_remark, "field 'layout_remark'");
    view = finder.findRequiredView(source, R.id.layout_status, "field 'layout_status'");
    target.layout_status = finder.castView(view, R.id.layout_status, "field 'layout_status'");
  }

  /**
   * Nulling the fields drops the holder's references to the views, so the holder should not be
   * used to touch the row after this.
   */
  @Override public void unbind(T target) {
    target.Status = null;
    target.FullName = null;
    target.CreationTime = null;
    target.MemberCode = null;
    target.remark = null;
    target.Update = null;
    target.Invalid = null;
    target.PayOrder = null;
    target.layout_remark = null;
    target.layout_status = null;
  }
}
