/*
 * Connects DataSelectStockOrderActivity to its layout: bind() looks up five views by id and stores
 * them in the activity's fields. It then attaches click listeners that call the two dialog methods
 * and select(). unbind() clears the view fields again.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DataSelectStockOrderActivity$$ViewBinder<T extends DataSelectStockOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup only names the field or method for the error
   * that a missing view raises.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a missing id in the layout stops the
    // binding right here.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.startDate, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.endDate, "field 'endDate'");
    view = finder.findRequiredView(source, R.id.transactionType, "field 'transactionType'");
    target.transactionType = finder.castView(view, R.id.transactionType, "field 'transactionType'");
    view = finder.findRequiredView(source, R.id.walletType, "field 'walletType'");
    target.walletType = finder.castView(view, R.id.walletType, "field 'walletType'");
    view = finder.findRequiredView(source, R.id.layout_transactionType, "method 'selectTransactionTypeDialog'");
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.selectTransactionTypeDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_walletType, "method 'selectWalletTypeDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.selectWalletTypeDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_select_data, "method 'select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.select();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on the views, which still point at
   * the target.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.startDate = null;
    target.endDate = null;
    target.transactionType = null;
    target.walletType = null;
  }
}
