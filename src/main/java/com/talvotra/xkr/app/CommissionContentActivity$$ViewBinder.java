/*
 * Connects CommissionContentActivity to its layout. bind looks up every view the activity declares
 * with @Bind, casts it to the field's type and stores it. It then attaches click listeners to the
 * four bonus rows, and these forward to the activity's onClick. unbind clears the same fields so
 * the activity no longer holds the views. bind has to run after the layout is set, because every
 * lookup is required and a missing id stops the binding.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CommissionContentActivity$$ViewBinder<T extends CommissionContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves ids against source, which for an activity is the activity itself. target
   * is the object whose fields get filled, so for an activity both arguments are the same
   * instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description in its message when the id is absent. A
    // layout change that drops any of these ids therefore fails at bind time rather than later as
    // a null field.
    view = finder.findRequiredView(source, R.id.PeriodId, "field 'PeriodId'");
    // castView casts to the declared TextView type and reports the same description if the view in
    // the layout is of another class.
    target.PeriodId = finder.castView(view, R.id.PeriodId, "field 'PeriodId'");
    view = finder.findRequiredView(source, R.id.StartDate, "field 'StartDate'");
    target.StartDate = finder.castView(view, R.id.StartDate, "field 'StartDate'");
    view = finder.findRequiredView(source, R.id.EndDate, "field 'EndDate'");
    target.EndDate = finder.castView(view, R.id.EndDate, "field 'EndDate'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.MemberName, "field 'MemberName'");
    target.MemberName = finder.castView(view, R.id.MemberName, "field 'MemberName'");
    view = finder.findRequiredView(source, R.id.MemberBandName, "field 'MemberBandName'");
    target.MemberBandName = finder.castView(view, R.id.MemberBandName, "field 'MemberBandName'");
    view = finder.findRequiredView(source, R.id.LastLeftExchangePV, "field 'LastLeftExchangePV'");
    target.LastLeftExchangePV = finder.castView(view, R.id.LastLeftExchangePV, "field 'LastLeftExchangePV'");
    view = finder.findRequiredView(source, R.id.LeftNewPV, "field 'LeftNewPV'");
    target.LeftNewPV = finder.castView(view, R.id.LeftNewPV, "field 'LeftNewPV'");
    view = finder.findRequiredView(source, R.id.LeftPV, "field 'LeftPV'");
    target.LeftPV = finder.castView(view, R.id.LeftPV, "field 'LeftPV'");
    view = finder.findRequiredView(source, R.id.LeftExchangePV, "field 'LeftExchangePV'");
    target.LeftExchangePV = finder.castView(view, R.id.LeftExchangePV, "field 'LeftExchangePV'");
    view = finder.findRequiredView(source, R.id.LastRightExchangePV, "field 'LastRightExchangePV'");
    target.LastRightExchangePV = finder.castView(view, R.id.LastRightExchangePV, "field 'LastRightExchangePV'");
    view = finder.findRequiredView(source, R.id.RightNewPV, "field 'RightNewPV'");
    target.RightNewPV = finder.castView(view, R.id.RightNewPV, "field 'RightNewPV'");
    view = finder.findRequiredView(source, R.id.RightPV, "field 'RightPV'");
    target.RightPV = finder.castView(view, R.id.RightPV, "field 'RightPV'");
    view = finder.findRequiredView(source, R.id.RightExchangePV, "field 'RightExchangePV'");
    target.RightExchangePV = finder.castView(view, R.id.RightExchangePV, "field 'RightExchangePV'");
    // The bonus values are bound as plain text fields. Their enclosing rows are looked up
    // separately below for the click handlers.
    view = finder.findRequiredView(source, R.id.SalesBonus, "field 'SalesBonus'");
    target.SalesBonus = finder.castView(view, R.id.SalesBonus, "field 'SalesBonus'");
    view = finder.findRequiredView(source, R.id.LeaderBonus, "field 'LeaderBonus'");
    target.LeaderBonus = finder.castView(view, R.id.LeaderBonus, "field 'LeaderBonus'");
    view = finder.findRequiredView(source, R.id.RenewalBonus, "field 'RenewalBonus'");
    target.RenewalBonus = finder.castView(view, R.id.RenewalBonus, "field 'RenewalBonus'");
    view = finder.findRequiredView(source, R.id.ShopSubsidy, "field 'ShopSubsidy'");
    target.ShopSubsidy = finder.castView(view, R.id.ShopSubsidy, "field 'ShopSubsidy'");
    view = finder.findRequiredView(source, R.id.OrderSubsidy, "field 'OrderSubsidy'");
    target.OrderSubsidy = finder.castView(view, R.id.OrderSubsidy, "field 'OrderSubsidy'");
    view = finder.findRequiredView(source, R.id.BonusAmount, "field 'BonusAmount'");
    target.BonusAmount = finder.castView(view, R.id.BonusAmount, "field 'BonusAmount'");
    view = finder.findRequiredView(source, R.id.Fee, "field 'Fee'");
    target.Fee = finder.castView(view, R.id.Fee, "field 'Fee'");
    view = finder.findRequiredView(source, R.id.IncomeAmount, "field 'IncomeAmount'");
    target.IncomeAmount = finder.castView(view, R.id.IncomeAmount, "field 'IncomeAmount'");
    // Each clickable row is looked up only to attach its listener and is never stored on the
    // activity, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_LeaderBonus, "method 'onClick'");
    // DebouncingOnClickListener drops a tap that arrives before the previous tap's reset has run
    // on the main thread. This keeps a quick double tap from opening the detail list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // All four rows call the same activity method, which picks the screen to open from the
        // view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_RenewalBonus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_ShopSubsidy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_OrderSubsidy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every bound field back to null. The listeners on the four rows stay attached to those
   * views.
   */
  @Override public void unbind(T target) {
    target.PeriodId = null;
    target.StartDate = null;
    target.EndDate = null;
    target.MemberCode = null;
    target.MemberName = null;
    target.MemberBandName = null;
    target.LastLeftExchangePV = null;
    target.LeftNewPV = null;
    target.LeftPV = null;
    target.LeftExchangePV = null;
    target.LastRightExchangePV = null;
    target.RightNewPV = null;
    target.RightPV = null;
    target.RightExchangePV = null;
    target.SalesBonus = null;
    target.LeaderBonus = null;
    target.RenewalBonus = null;
    target.ShopSubsidy = null;
    target.OrderSubsidy = null;
    target.BonusAmount = null;
    target.Fee = null;
    target.IncomeAmount = null;
  }
}
