/*
 * Connects the four TextView fields of UpgradeAdapter.ViewHolder to the views of an inflated row,
 * and later releases them. bind must run before the holder's fields are read, and unbind undoes it
 * by nulling the same four fields.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;

public class UpgradeAdapter$ViewHolder$$ViewBinder<T extends UpgradeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout without one of these ids fails here rather than
    // leaving a null field; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.NewMemberBandName, "field 'NewMemberBandName'");
    target.NewMemberBandName = finder.castView(view, R.id.NewMemberBandName, "field 'NewMemberBandName'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
  }

  @Override public void unbind(T target) {
    target.MemberCode = null;
    target.Status = null;
    target.NewMemberBandName = null;
    target.CreationTime = null;
  }
}
