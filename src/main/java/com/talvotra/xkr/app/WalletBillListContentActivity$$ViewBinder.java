/*
 * Binds WalletBillListContentActivity's seven text fields to views found by id in the given
 * source. bind finds each required view and casts it to TextView before storing it on the target.
 * A missing id stops binding with an error that names the field. unbind sets all seven fields back
 * to null. This binder attaches no listeners, because that screen only displays data.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WalletBillListContentActivity$$ViewBinder<T extends com.talvotra.xkr.app.WalletBillListContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Uses the same find-then-cast pair as every field below; only the id and field name change.
    view = finder.findRequiredView(source, R.id.WalletBillCode, "field 'WalletBillCode'");
    target.WalletBillCode = finder.castView(view, R.id.WalletBillCode, "field 'WalletBillCode'");
    view = finder.findRequiredView(source, R.id.Amount, "field 'Amount'");
    target.Amount = finder.castView(view, R.id.Amount, "field 'Amount'");
    view = finder.findRequiredView(source, R.id.BillTypeName, "field 'BillTypeName'");
    target.BillTypeName = finder.castView(view, R.id.BillTypeName, "field 'BillTypeName'");
    // WalletTypeName is bound like the other fields even though init writes the wallet type into
    // BillTypeName.
    view = finder.findRequiredView(source, R.id.WalletTypeName, "field 'WalletTypeName'");
    target.WalletTypeName = finder.castView(view, R.id.WalletTypeName, "field 'WalletTypeName'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.CurrentBalance, "field 'CurrentBalance'");
    target.CurrentBalance = finder.castView(view, R.id.CurrentBalance, "field 'CurrentBalance'");
    view = finder.findRequiredView(source, R.id.Remark, "field 'Remark'");
    target.Remark = finder.castView(view, R.id.Remark, "field 'Remark'");
  }

  @Override
  public void unbind(T target) {
    target.WalletBillCode = null;
    target.Amount = null;
    target.BillTypeName = null;
    target.WalletTypeName = null;
    target.CreationTime = null;
    target.CurrentBalance = null;
    target.Remark = null;
  }
}
