/*
 * Binds the eight detail labels of StockOrderListContentActivity by id, casts each to TextView,
 * and releases them on unbind. Every lookup is required: if the layout lacks one of these ids,
 * binding fails with a message naming the field before init can set any text. The field names here
 * are assigned directly, so they must match the activity's fields, and the ids must match R.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class StockOrderListContentActivity$$ViewBinder<T extends StockOrderListContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TransactionTypeName, "field 'TransactionTypeName'");
    target.TransactionTypeName = finder.<TextView>castView(view, R.id.TransactionTypeName, "field 'TransactionTypeName'");
    view = finder.findRequiredView(source, R.id.WalletTypeName, "field 'WalletTypeName'");
    target.WalletTypeName = finder.<TextView>castView(view, R.id.WalletTypeName, "field 'WalletTypeName'");
    view = finder.findRequiredView(source, R.id.StockPrice, "field 'StockPrice'");
    target.StockPrice = finder.<TextView>castView(view, R.id.StockPrice, "field 'StockPrice'");
    view = finder.findRequiredView(source, R.id.Qty, "field 'Qty'");
    target.Qty = finder.<TextView>castView(view, R.id.Qty, "field 'Qty'");
    view = finder.findRequiredView(source, R.id.TransactionQty, "field 'TransactionQty'");
    target.TransactionQty = finder.<TextView>castView(view, R.id.TransactionQty, "field 'TransactionQty'");
    view = finder.findRequiredView(source, R.id.StockOrderCode, "field 'StockOrderCode'");
    target.StockOrderCode = finder.<TextView>castView(view, R.id.StockOrderCode, "field 'StockOrderCode'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.<TextView>castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.<TextView>castView(view, R.id.Status, "field 'Status'");
  }

  /**
   * Clears the references so the detail views can be released with the activity's layout; the
   * fields must not be read after this.
   */
  @Override public void unbind(T target) {
    target.TransactionTypeName = null;
    target.WalletTypeName = null;
    target.StockPrice = null;
    target.Qty = null;
    target.TransactionQty = null;
    target.StockOrderCode = null;
    target.CreationTime = null;
    target.Status = null;
  }
}
