/*
 * Connects ApplyCashListContentActivity to its layout. Each detail text view, the scroll
 * container, the loading panel and the invalid-order button are looked up by id and stored in the
 * matching field, and taps on the invalid-order button call toInvalidOrder. Lookups run in field
 * declaration order, each a find followed by a cast to the field's type.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ApplyCashListContentActivity$$ViewBinder<T extends ApplyCashListContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout, naming the field that could not be bound.
    view = finder.findRequiredView(source, R.id.ApplyCashCode, "field 'ApplyCashCode'");
    // castView converts the found view to the field's declared type; if the view at this id is of
    // another type, binding fails here with the same field name.
    target.ApplyCashCode = finder.castView(view, R.id.ApplyCashCode, "field 'ApplyCashCode'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.WalletTypeName, "field 'WalletTypeName'");
    target.WalletTypeName = finder.castView(view, R.id.WalletTypeName, "field 'WalletTypeName'");
    view = finder.findRequiredView(source, R.id.Amount, "field 'Amount'");
    target.Amount = finder.castView(view, R.id.Amount, "field 'Amount'");
    view = finder.findRequiredView(source, R.id.TaxAmount, "field 'TaxAmount'");
    target.TaxAmount = finder.castView(view, R.id.TaxAmount, "field 'TaxAmount'");
    view = finder.findRequiredView(source, R.id.IssueAmount, "field 'IssueAmount'");
    target.IssueAmount = finder.castView(view, R.id.IssueAmount, "field 'IssueAmount'");
    view = finder.findRequiredView(source, R.id.BankName, "field 'BankName'");
    target.BankName = finder.castView(view, R.id.BankName, "field 'BankName'");
    view = finder.findRequiredView(source, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    target.BankAccountNumber = finder.castView(view, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    view = finder.findRequiredView(source, R.id.BankAccountName, "field 'BankAccountName'");
    target.BankAccountName = finder.castView(view, R.id.BankAccountName, "field 'BankAccountName'");
    view = finder.findRequiredView(source, R.id.MobilePhone, "field 'MobilePhone'");
    target.MobilePhone = finder.castView(view, R.id.MobilePhone, "field 'MobilePhone'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.AuditedDate, "field 'AuditedDate'");
    target.AuditedDate = finder.castView(view, R.id.AuditedDate, "field 'AuditedDate'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.Remark, "field 'Remark'");
    target.Remark = finder.castView(view, R.id.Remark, "field 'Remark'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    // One lookup serves both the InvalidOrder field and its click handler, so its description
    // names both.
    view = finder.findRequiredView(source, R.id.InvalidOrder, "field 'InvalidOrder' and method 'toInvalidOrder'");
    target.InvalidOrder = finder.castView(view, R.id.InvalidOrder, "field 'InvalidOrder'");
    // Debounced so a rapid double tap starts one invalidation request rather than two parallel
    // tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toInvalidOrder();
      }
    });
  }

  /**
   * Nulls every bound field so the activity no longer holds the views; the click listener stays
   * set on the InvalidOrder view itself.
   */
  @Override public void unbind(T target) {
    target.ApplyCashCode = null;
    target.MemberCode = null;
    target.WalletTypeName = null;
    target.Amount = null;
    target.TaxAmount = null;
    target.IssueAmount = null;
    target.BankName = null;
    target.BankAccountNumber = null;
    target.BankAccountName = null;
    target.MobilePhone = null;
    target.CreationTime = null;
    target.AuditedDate = null;
    target.Status = null;
    target.Remark = null;
    target.layout_content = null;
    target.view_dialog_loading = null;
    target.InvalidOrder = null;
  }
}
