/*
 * Connects StockOrderSellStockActivity to its layout. bind looks up each annotated view by id,
 * casts it to the field's type, stores it on the activity and wires the confirm button to onClick.
 * unbind clears the stored view references.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StockOrderSellStockActivity$$ViewBinder<T extends StockOrderSellStockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the description string to name the field when the id is absent from
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.StockBalance, "field 'StockBalance'");
    target.StockBalance = finder.castView(view, R.id.StockBalance, "field 'StockBalance'");
    view = finder.findRequiredView(source, R.id.ToDayQty, "field 'ToDayQty'");
    target.ToDayQty = finder.castView(view, R.id.ToDayQty, "field 'ToDayQty'");
    view = finder.findRequiredView(source, R.id.CanSellQty, "field 'CanSellQty'");
    target.CanSellQty = finder.castView(view, R.id.CanSellQty, "field 'CanSellQty'");
    view = finder.findRequiredView(source, R.id.currentStockPrice, "field 'currentStockPrice'");
    target.currentStockPrice = finder.castView(view, R.id.currentStockPrice, "field 'currentStockPrice'");
    view = finder.findRequiredView(source, R.id.qty, "field 'qty'");
    target.qty = finder.castView(view, R.id.qty, "field 'qty'");
    view = finder.findRequiredView(source, R.id.button_ok, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps, which helps keep a quick double tap from
    // calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the button's click listener stays on the view.
    target.StockBalance = null;
    target.ToDayQty = null;
    target.CanSellQty = null;
    target.currentStockPrice = null;
    target.qty = null;
  }
}
