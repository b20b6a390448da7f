/*
 * Binds the seven views of StockOrderSellBonusActivity and wires the confirm button to its
 * onClick. Every id is required, so a layout missing any of them fails binding with a message
 * naming the field. The button view is not stored in a field; its listener holds the target and
 * calls onClick, which reads qty and currentStockPrice.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StockOrderSellBonusActivity$$ViewBinder<T extends StockOrderSellBonusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.StaticBalance, "field 'StaticBalance'");
    target.StaticBalance = finder.<TextView>castView(view, R.id.StaticBalance, "field 'StaticBalance'");
    view = finder.findRequiredView(source, R.id.BuyQty, "field 'BuyQty'");
    target.BuyQty = finder.<TextView>castView(view, R.id.BuyQty, "field 'BuyQty'");
    view = finder.findRequiredView(source, R.id.StockBalance, "field 'StockBalance'");
    target.StockBalance = finder.<TextView>castView(view, R.id.StockBalance, "field 'StockBalance'");
    view = finder.findRequiredView(source, R.id.SelledQty, "field 'SelledQty'");
    target.SelledQty = finder.<TextView>castView(view, R.id.SelledQty, "field 'SelledQty'");
    view = finder.findRequiredView(source, R.id.CanSellQty, "field 'CanSellQty'");
    target.CanSellQty = finder.<TextView>castView(view, R.id.CanSellQty, "field 'CanSellQty'");
    view = finder.findRequiredView(source, R.id.currentStockPrice, "field 'currentStockPrice'");
    target.currentStockPrice = finder.<TextView>castView(view, R.id.currentStockPrice, "field 'currentStockPrice'");
    view = finder.findRequiredView(source, R.id.qty, "field 'qty'");
    target.qty = finder.<EditText>castView(view, R.id.qty, "field 'qty'");
    view = finder.findRequiredView(source, R.id.button_ok, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, which limits double taps that would otherwise start two sell tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * The click listener on button_ok is not removed here, so it still refers to the target after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.StaticBalance = null;
    target.BuyQty = null;
    target.StockBalance = null;
    target.SelledQty = null;
    target.CanSellQty = null;
    target.currentStockPrice = null;
    target.qty = null;
  }
}
