/*
 * Connects ApplyCashActivity's annotated fields and click handlers to its layout. bind looks up
 * each view by id, casts it into the matching field and, for the card label, the account type
 * label and the OK button, attaches listeners that call selectbankCard, toWalletType and doOK.
 * unbind clears the view fields again.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ApplyCashActivity$$ViewBinder <T extends ApplyCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when the id is missing, so every bound view
    // must exist in the layout. The same view object serves as both the field and the click
    // target.
    view = finder.findRequiredView(source, R.id.BankCard, "field 'BankCard' and method 'selectbankCard'");
    target.BankCard = finder.castView(view, R.id.BankCard, "field 'BankCard'");
    // ButterKnife's debouncing listener drops a click that arrives right after another, which
    // limits double taps on the pickers and submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectbankCard();
      }
    });
    view = finder.findRequiredView(source, R.id.walletType, "field 'walletType' and method 'toWalletType'");
    target.walletType = finder.castView(view, R.id.walletType, "field 'walletType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toWalletType();
      }
    });
    view = finder.findRequiredView(source, R.id.StaticTradeBonus, "field 'StaticTradeBonus'");
    target.StaticTradeBonus = finder.castView(view, R.id.StaticTradeBonus, "field 'StaticTradeBonus'");
    view = finder.findRequiredView(source, R.id.DynamicTradeBonus, "field 'DynamicTradeBonus'");
    target.DynamicTradeBonus = finder.castView(view, R.id.DynamicTradeBonus, "field 'DynamicTradeBonus'");
    view = finder.findRequiredView(source, R.id.StockTradeBonus, "field 'StockTradeBonus'");
    target.StockTradeBonus = finder.castView(view, R.id.StockTradeBonus, "field 'StockTradeBonus'");
    view = finder.findRequiredView(source, R.id.ApplyCashFeeRate, "field 'ApplyCashFeeRate'");
    target.ApplyCashFeeRate = finder.castView(view, R.id.ApplyCashFeeRate, "field 'ApplyCashFeeRate'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.PersonalBonusBalance, "field 'PersonalBonusBalance'");
    target.PersonalBonusBalance = finder.castView(view, R.id.PersonalBonusBalance, "field 'PersonalBonusBalance'");
    // The OK button gets only a listener and is not stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.button_ok, "method 'doOK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doOK();
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.BankCard = null;
    target.walletType = null;
    target.StaticTradeBonus = null;
    target.DynamicTradeBonus = null;
    target.StockTradeBonus = null;
    target.ApplyCashFeeRate = null;
    target.amount = null;
    target.remark = null;
    target.PersonalBonusBalance = null;
  }
}
