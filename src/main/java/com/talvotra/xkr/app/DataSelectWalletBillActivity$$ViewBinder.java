/*
 * Connects the activity's bound fields and click methods to its layout. bind looks up each id in
 * source; findRequiredView fails with the quoted description when an id is missing, and castView
 * stores the view in the matching target field. The three clickable views get debouncing listeners
 * that call select, selectAccountType and doShowTradingTypeDialog. unbind clears only the view
 * fields.
 */
package com.talvotra.xkr.app;

import android.view.View;

public class DataSelectWalletBillActivity$$ViewBinder<T extends com.talvotra.xkr.app.DataSelectWalletBillActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup, since every view is stored straight into its field or given its
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.startDate, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.endDate, "field 'endDate'");
    view = finder.findRequiredView(source, R.id.tv_account_type, "field 'tv_account_type'");
    target.tv_account_type = finder.castView(view, R.id.tv_account_type, "field 'tv_account_type'");
    view = finder.findRequiredView(source, R.id.tv_trading_type, "field 'tv_trading_type'");
    target.tv_trading_type = finder.castView(view, R.id.tv_trading_type, "field 'tv_trading_type'");
    view = finder.findRequiredView(source, R.id.radio_account, "field 'radio_account'");
    target.radio_account = finder.castView(view, R.id.radio_account, "field 'radio_account'");
    view = finder.findRequiredView(source, R.id.btn_select_data, "method 'select'");
    // A debouncing listener drops a click that comes too soon after another, so a double tap opens
    // only one query screen.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.select();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_account_type, "method 'selectAccountType'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectAccountType();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_trading_type, "method 'doShowTradingTypeDialog'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doShowTradingTypeDialog();
        }
      });
  }

  /**
   * The click listeners are not removed here; they stay on the views.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.startDate = null;
    target.endDate = null;
    target.tv_account_type = null;
    target.tv_trading_type = null;
    target.radio_account = null;
  }
}
