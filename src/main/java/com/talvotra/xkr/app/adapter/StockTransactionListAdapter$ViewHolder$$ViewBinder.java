/*
 * Connects the four text fields of a stock transaction row holder to their views. bind locates
 * each id beneath the source, casts the found view to the field's type and assigns it, while
 * unbind resets the same four fields to null.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;

public class StockTransactionListAdapter$ViewHolder$$ViewBinder<T extends StockTransactionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TransactionTypeName, "field 'TransactionTypeName'");
    target.TransactionTypeName = finder.castView(view, R.id.TransactionTypeName, "field 'TransactionTypeName'");
    view = finder.findRequiredView(source, R.id.TransactionAmount, "field 'TransactionAmount'");
    target.TransactionAmount = finder.castView(view, R.id.TransactionAmount, "field 'TransactionAmount'");
    // Each lookup is required, so a row layout missing Qty or any other of these ids makes bind
    // fail.
    view = finder.findRequiredView(source, R.id.Qty, "field 'Qty'");
    target.Qty = finder.castView(view, R.id.Qty, "field 'Qty'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
  }

  @Override public void unbind(T target) {
    target.TransactionTypeName = null;
    target.TransactionAmount = null;
    target.Qty = null;
    target.CreationTime = null;
  }
}
