/*
 * Connects MyWalletActivity's annotated fields and click handler to views in its inflated layout.
 * bind looks up six required text views by id, casts each one to its field type and assigns it. It
 * then attaches a listener to each of the five wallet rows, and that listener forwards the clicked
 * view to target.onClick, where the view's id picks the wallet type. unbind clears only the six
 * text view fields, so the listeners stay on the views.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error that includes the given description if the id is absent
    // from the layout. A renamed or deleted view therefore shows up at bind time, not later as a
    // null field.
    view = finder.findRequiredView(source, R.id.RemittingBalance, "field 'RemittingBalance'");
    target.RemittingBalance = finder.castView(view, R.id.RemittingBalance, "field 'RemittingBalance'");
    view = finder.findRequiredView(source, R.id.PersonalBonusBalance, "field 'PersonalBonusBalance'");
    target.PersonalBonusBalance = finder.castView(view, R.id.PersonalBonusBalance, "field 'PersonalBonusBalance'");
    view = finder.findRequiredView(source, R.id.LimitedBalance, "field 'LimitedBalance'");
    target.LimitedBalance = finder.castView(view, R.id.LimitedBalance, "field 'LimitedBalance'");
    view = finder.findRequiredView(source, R.id.PVBalance, "field 'PVBalance'");
    target.PVBalance = finder.castView(view, R.id.PVBalance, "field 'PVBalance'");
    view = finder.findRequiredView(source, R.id.ShoppingBalance, "field 'ShoppingBalance'");
    target.ShoppingBalance = finder.castView(view, R.id.ShoppingBalance, "field 'ShoppingBalance'");
    view = finder.findRequiredView(source, R.id.TotalIncomeAmount, "field 'TotalIncomeAmount'");
    target.TotalIncomeAmount = finder.castView(view, R.id.TotalIncomeAmount, "field 'TotalIncomeAmount'");
    view = finder.findRequiredView(source, R.id.layout_StaticBalance, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click's handling has
    // finished. This keeps a quick double tap from starting two bill list screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passing the clicked view through lets one onClick switch on its id, so all five row
          // listeners share that single method.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_DynamicBalance, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_StockBalance, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_TradeBalance, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_OldBonusBalance, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared here; after unbind the target must not use these views, because
    // they are null.
    target.RemittingBalance = null;
    target.PersonalBonusBalance = null;
    target.LimitedBalance = null;
    target.PVBalance = null;
    target.ShoppingBalance = null;
    target.TotalIncomeAmount = null;
  }
}
