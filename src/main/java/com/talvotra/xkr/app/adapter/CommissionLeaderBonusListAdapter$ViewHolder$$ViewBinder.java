/*
 * Fills and clears the five TextView fields of a leader-bonus row holder: bind looks up each id in
 * the row view and assigns the cast view, and unbind sets the same fields back to null.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;

public class CommissionLeaderBonusListAdapter$ViewHolder$$ViewBinder<T extends CommissionLeaderBonusListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout that lacks one of these ids, or holds something other
   * than a TextView under it, fails here with an error quoting the field text. The order of the
   * lookups does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.MemberName, "field 'MemberName'");
    target.MemberName = finder.castView(view, R.id.MemberName, "field 'MemberName'");
    view = finder.findRequiredView(source, R.id.FromMemberCode, "field 'FromMemberCode'");
    target.FromMemberCode = finder.castView(view, R.id.FromMemberCode, "field 'FromMemberCode'");
    view = finder.findRequiredView(source, R.id.Layer, "field 'Layer'");
    target.Layer = finder.castView(view, R.id.Layer, "field 'Layer'");
    view = finder.findRequiredView(source, R.id.Amount, "field 'Amount'");
    target.Amount = finder.castView(view, R.id.Amount, "field 'Amount'");
  }

  @Override public void unbind(T target) {
    target.MemberCode = null;
    target.MemberName = null;
    target.FromMemberCode = null;
    target.Layer = null;
    target.Amount = null;
  }
}
