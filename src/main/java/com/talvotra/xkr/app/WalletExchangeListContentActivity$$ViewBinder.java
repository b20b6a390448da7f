/*
 * Fills and clears the nine TextView fields of WalletExchangeListContentActivity.
 * ButterKnife.bind(activity) reaches bind, which finds the required view for each id in the source
 * and casts it to TextView before assigning it. unbind sets the same fields back to null.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WalletExchangeListContentActivity$$ViewBinder<T extends com.talvotra.xkr.app.WalletExchangeListContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first fails if the id is not in the inflated layout, then fails if the view
   * found is not a TextView. The quoted string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The lookups are independent, so their order does not
    // affect the result.
    View view;
    view = (View) finder.findRequiredView(source, R.id.FromMemberCode, "field 'FromMemberCode'");
    target.FromMemberCode = (TextView) finder.castView(view, R.id.FromMemberCode, "field 'FromMemberCode'");
    view = (View) finder.findRequiredView(source, R.id.FromMemberName, "field 'FromMemberName'");
    target.FromMemberName = (TextView) finder.castView(view, R.id.FromMemberName, "field 'FromMemberName'");
    view = (View) finder.findRequiredView(source, R.id.ToMemberCode, "field 'ToMemberCode'");
    target.ToMemberCode = (TextView) finder.castView(view, R.id.ToMemberCode, "field 'ToMemberCode'");
    view = (View) finder.findRequiredView(source, R.id.ToMemberName, "field 'ToMemberName'");
    target.ToMemberName = (TextView) finder.castView(view, R.id.ToMemberName, "field 'ToMemberName'");
    view = (View) finder.findRequiredView(source, R.id.WalletExchangeTypeName, "field 'WalletExchangeTypeName'");
    target.WalletExchangeTypeName = (TextView) finder.castView(view, R.id.WalletExchangeTypeName, "field 'WalletExchangeTypeName'");
    view = (View) finder.findRequiredView(source, R.id.Amount, "field 'Amount'");
    target.Amount = (TextView) finder.castView(view, R.id.Amount, "field 'Amount'");
    view = (View) finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = (TextView) finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = (View) finder.findRequiredView(source, R.id.WalletExchangeCode, "field 'WalletExchangeCode'");
    target.WalletExchangeCode = (TextView) finder.castView(view, R.id.WalletExchangeCode, "field 'WalletExchangeCode'");
    view = (View) finder.findRequiredView(source, R.id.Remark, "field 'Remark'");
    target.Remark = (TextView) finder.castView(view, R.id.Remark, "field 'Remark'");
  }

  /**
   * Clears only the activity's references. The views themselves are not changed, and the fields
   * must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.FromMemberCode = null;
    target.FromMemberName = null;
    target.ToMemberCode = null;
    target.ToMemberName = null;
    target.WalletExchangeTypeName = null;
    target.Amount = null;
    target.CreationTime = null;
    target.WalletExchangeCode = null;
    target.Remark = null;
  }
}
