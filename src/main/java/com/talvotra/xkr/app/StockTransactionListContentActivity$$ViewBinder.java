/*
 * Attaches the eight detail text views of StockTransactionListContentActivity. bind finds each one
 * by id in the given source, casts it to TextView and stores it in the field of the same name.
 * unbind nulls all eight, so the activity no longer holds references to the views.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class StockTransactionListContentActivity$$ViewBinder<T extends StockTransactionListContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing and names the field from the description
    // string. The activity's init depends on all eight fields being set before it writes text into
    // them, so none of these lookups can be dropped while init still uses the field.
    view = finder.findRequiredView(source, R.id.StockTransactionCode, "field 'StockTransactionCode'");
    target.StockTransactionCode = finder.castView(view, R.id.StockTransactionCode, "field 'StockTransactionCode'");
    view = finder.findRequiredView(source, R.id.StockOrderCode, "field 'StockOrderCode'");
    target.StockOrderCode = finder.castView(view, R.id.StockOrderCode, "field 'StockOrderCode'");
    view = finder.findRequiredView(source, R.id.TransactionTypeName, "field 'TransactionTypeName'");
    target.TransactionTypeName = finder.castView(view, R.id.TransactionTypeName, "field 'TransactionTypeName'");
    view = finder.findRequiredView(source, R.id.StockOrderQty, "field 'StockOrderQty'");
    target.StockOrderQty = finder.castView(view, R.id.StockOrderQty, "field 'StockOrderQty'");
    view = finder.findRequiredView(source, R.id.Qty, "field 'Qty'");
    target.Qty = finder.castView(view, R.id.Qty, "field 'Qty'");
    view = finder.findRequiredView(source, R.id.Price, "field 'Price'");
    target.Price = finder.castView(view, R.id.Price, "field 'Price'");
    view = finder.findRequiredView(source, R.id.TransactionAmount, "field 'TransactionAmount'");
    target.TransactionAmount = finder.castView(view, R.id.TransactionAmount, "field 'TransactionAmount'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
  }

  /**
   * This screen has no click wiring, so only the field references need clearing.
   */
  @Override public void unbind(T target) {
    target.StockTransactionCode = null;
    target.StockOrderCode = null;
    target.TransactionTypeName = null;
    target.StockOrderQty = null;
    target.Qty = null;
    target.Price = null;
    target.TransactionAmount = null;
    target.CreationTime = null;
  }
}
