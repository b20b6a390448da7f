/*
 * Hooks the six menu rows of StockfunctionActivity to one handler: every row gets its own
 * debouncing click listener that passes the tapped view to doOnClick, which tells the rows apart
 * by view id.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StockfunctionActivity$$ViewBinder<T extends StockfunctionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view variable is reused for each row; each listener is set before the next
    // lookup replaces the view.
    view = finder.findRequiredView(source, R.id.layout_stock_buy, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the row that was tapped, so its id decides which screen opens.
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_stock_sell_bonus, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_stock_sell_stock, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_stock_order_list, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_stock_transaction_list, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_activate_history_record, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
  }

  /**
   * Nothing to clear here, as bind only attaches listeners and stores no views in the target's
   * fields.
   */
  @Override public void unbind(T target) {
  }
}
