/*
 * Connects the four text fields of a stock order row holder to their views. bind finds each id
 * under the given source, casts the view and assigns it, and unbind clears those same four fields
 * to null.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;

public class StockOrderListAdapter$ViewHolder$$ViewBinder<T extends StockOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TransactionTypeName, "field 'TransactionTypeName'");
    target.TransactionTypeName = finder.castView(view, R.id.TransactionTypeName, "field 'TransactionTypeName'");
    // findRequiredView fails when the id is absent, so the row layout must define all four ids.
    view = finder.findRequiredView(source, R.id.StockPrice, "field 'StockPrice'");
    target.StockPrice = finder.castView(view, R.id.StockPrice, "field 'StockPrice'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
  }

  @Override public void unbind(T target) {
    target.TransactionTypeName = null;
    target.StockPrice = null;
    target.Status = null;
    target.CreationTime = null;
  }
}
