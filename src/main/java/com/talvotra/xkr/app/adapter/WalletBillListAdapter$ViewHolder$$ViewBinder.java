/*
 * Connects the four TextView fields of WalletBillListAdapter.ViewHolder to the views of an
 * inflated bill row, and nulls them again in unbind. Each view is looked up as required and cast
 * to the field's type, so a missing id or a view of the wrong kind stops binding with an error
 * that names the field.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;

public class WalletBillListAdapter$ViewHolder$$ViewBinder<T extends WalletBillListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Amount, "field 'Amount'");
    target.Amount = finder.castView(view, R.id.Amount, "field 'Amount'");
    view = finder.findRequiredView(source, R.id.CurrentBalance, "field 'CurrentBalance'");
    target.CurrentBalance = finder.castView(view, R.id.CurrentBalance, "field 'CurrentBalance'");
    view = finder.findRequiredView(source, R.id.WalletTypeName, "field 'WalletTypeName'");
    target.WalletTypeName = finder.castView(view, R.id.WalletTypeName, "field 'WalletTypeName'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
  }

  @Override public void unbind(T target) {
    target.Amount = null;
    target.CurrentBalance = null;
    target.WalletTypeName = null;
    target.CreationTime = null;
  }
}
