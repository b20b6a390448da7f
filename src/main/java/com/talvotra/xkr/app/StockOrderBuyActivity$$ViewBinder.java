/*
 * Connects StockOrderBuyActivity to its layout. bind looks up the quantity field and three labels
 * by id and stores them, and routes clicks on the confirm button to onClick. unbind clears the
 * four stored fields.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StockOrderBuyActivity$$ViewBinder<T extends StockOrderBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qty, "field 'qty'");
    target.qty = finder.castView(view, R.id.qty, "field 'qty'");
    view = finder.findRequiredView(source, R.id.RemittingBalance, "field 'RemittingBalance'");
    target.RemittingBalance = finder.castView(view, R.id.RemittingBalance, "field 'RemittingBalance'");
    view = finder.findRequiredView(source, R.id.currentStockPrice, "field 'currentStockPrice'");
    target.currentStockPrice = finder.castView(view, R.id.currentStockPrice, "field 'currentStockPrice'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.button_ok, "method 'onClick'");
    // Debouncing drops a click that comes too soon after another, so a double tap on confirm sends
    // one buy request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.qty = null;
    target.RemittingBalance = null;
    target.currentStockPrice = null;
    target.count = null;
  }
}
