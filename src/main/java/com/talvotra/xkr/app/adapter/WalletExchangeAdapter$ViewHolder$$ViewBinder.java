/*
 * Connects the four TextView fields of WalletExchangeAdapter.ViewHolder (type name, counterparty,
 * amount and creation time) to an inflated exchange row, and nulls them in unbind. bind has to
 * finish before getView writes to the holder. Each id is a required lookup, so a layout without
 * one fails at bind time instead of leaving a null field.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;

public class WalletExchangeAdapter$ViewHolder$$ViewBinder<T extends WalletExchangeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.WalletExchangeTypeName, "field 'WalletExchangeTypeName'");
    target.WalletExchangeTypeName = finder.castView(view, R.id.WalletExchangeTypeName, "field 'WalletExchangeTypeName'");
    view = finder.findRequiredView(source, R.id.ToMemberName, "field 'ToMemberName'");
    target.ToMemberName = finder.castView(view, R.id.ToMemberName, "field 'ToMemberName'");
    view = finder.findRequiredView(source, R.id.Amount, "field 'Amount'");
    target.Amount = finder.castView(view, R.id.Amount, "field 'Amount'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
  }

  @Override public void unbind(T target) {
    target.WalletExchangeTypeName = null;
    target.ToMemberName = null;
    target.Amount = null;
    target.CreationTime = null;
  }
}
