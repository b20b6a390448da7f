/*
 * Connects WalletExchangeActivity's fields to the views in its layout and wires its two click
 * handlers. bind looks up each id in source, casts the view to the field's type and assigns it.
 * The selectAccountType view both fills a field and gets a listener that calls select, while
 * button_ok only gets a listener that calls doOK. unbind clears the view fields but leaves the
 * listeners attached.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("all")
public class WalletExchangeActivity$$ViewBinder<T extends WalletExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every id here must
    // exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.selectAccountType, "field 'selectAccountType' and method 'select'");
    target.selectAccountType = finder.castView(view, R.id.selectAccountType, "field 'selectAccountType'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open two
    // type dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.select();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.RemittingBalance, "field 'RemittingBalance'");
    target.RemittingBalance = finder.castView(view, R.id.RemittingBalance, "field 'RemittingBalance'");
    view = (View) finder.findRequiredView(source, R.id.StaticBalance, "field 'StaticBalance'");
    target.StaticBalance = finder.castView(view, R.id.StaticBalance, "field 'StaticBalance'");
    view = (View) finder.findRequiredView(source, R.id.DynamicBalance, "field 'DynamicBalance'");
    target.DynamicBalance = finder.castView(view, R.id.DynamicBalance, "field 'DynamicBalance'");
    view = (View) finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = (View) finder.findRequiredView(source, R.id.toMemberCode, "field 'toMemberCode'");
    target.toMemberCode = finder.castView(view, R.id.toMemberCode, "field 'toMemberCode'");
    view = (View) finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = (View) finder.findRequiredView(source, R.id.button_ok, "method 'doOK'");
    // The same debouncing on the OK button keeps a quick double tap from starting two submit
    // tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.doOK();
      }
    });
  }

  /**
   * Only fields are nulled; button_ok has no field, so nothing is cleared for it.
   */
  @Override 
  public void unbind(T target) {
    target.selectAccountType = null;
    target.RemittingBalance = null;
    target.StaticBalance = null;
    target.DynamicBalance = null;
    target.amount = null;
    target.toMemberCode = null;
    target.remark = null;
  }
}
