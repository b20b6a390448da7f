/*
 * Connects RemittingListContentActivity's twenty annotated views and the InvalidOrder click to the
 * layout. bind calls findRequiredView for each id, which fails with the quoted description naming
 * the field when a view is absent, then castView converts it to the field's declared type. The
 * order of lookups doesn't matter, but all of them finish before onCreate builds LoadingView from
 * view_dialog_loading. unbind nulls every field.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RemittingListContentActivity$$ViewBinder<T extends com.talvotra.xkr.app.RemittingListContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reused across all lookups; its value right after the InvalidOrder lookup matters, because the
   * click listener is attached to it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a view, then casts it; if the lookup fails, the quoted description names
    // the field in the error.
    view = finder.findRequiredView(source, R.id.RemittingCode, "field 'RemittingCode'");
    target.RemittingCode = finder.castView(view, R.id.RemittingCode, "field 'RemittingCode'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.FullName, "field 'FullName'");
    target.FullName = finder.castView(view, R.id.FullName, "field 'FullName'");
    view = finder.findRequiredView(source, R.id.MobilePhone, "field 'MobilePhone'");
    target.MobilePhone = finder.castView(view, R.id.MobilePhone, "field 'MobilePhone'");
    view = finder.findRequiredView(source, R.id.RemittingAmount, "field 'RemittingAmount'");
    target.RemittingAmount = finder.castView(view, R.id.RemittingAmount, "field 'RemittingAmount'");
    view = finder.findRequiredView(source, R.id.RemittingDate, "field 'RemittingDate'");
    target.RemittingDate = finder.castView(view, R.id.RemittingDate, "field 'RemittingDate'");
    view = finder.findRequiredView(source, R.id.BankName, "field 'BankName'");
    target.BankName = finder.castView(view, R.id.BankName, "field 'BankName'");
    view = finder.findRequiredView(source, R.id.CompanyBankAccountName, "field 'CompanyBankAccountName'");
    target.CompanyBankAccountName = finder.castView(view, R.id.CompanyBankAccountName, "field 'CompanyBankAccountName'");
    view = finder.findRequiredView(source, R.id.PaymentType, "field 'PaymentType'");
    target.PaymentType = finder.castView(view, R.id.PaymentType, "field 'PaymentType'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.AllotedDate, "field 'AllotedDate'");
    target.AllotedDate = finder.castView(view, R.id.AllotedDate, "field 'AllotedDate'");
    view = finder.findRequiredView(source, R.id.AuditedAmount, "field 'AuditedAmount'");
    target.AuditedAmount = finder.castView(view, R.id.AuditedAmount, "field 'AuditedAmount'");
    view = finder.findRequiredView(source, R.id.WalletBillCode, "field 'WalletBillCode'");
    target.WalletBillCode = finder.castView(view, R.id.WalletBillCode, "field 'WalletBillCode'");
    view = finder.findRequiredView(source, R.id.AuditedRemark, "field 'AuditedRemark'");
    target.AuditedRemark = finder.castView(view, R.id.AuditedRemark, "field 'AuditedRemark'");
    view = finder.findRequiredView(source, R.id.Remark, "field 'Remark'");
    target.Remark = finder.castView(view, R.id.Remark, "field 'Remark'");
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.InvalidOrder, "field 'InvalidOrder' and method 'doInvalidOrder'");
    target.InvalidOrder = finder.castView(view, R.id.InvalidOrder, "field 'InvalidOrder'");
    // DebouncingOnClickListener ignores repeat clicks until its reset has been posted to the main
    // thread, so a fast double tap calls doInvalidOrder once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doInvalidOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_IsAudited, "field 'layout_IsAudited'");
    target.layout_IsAudited = finder.castView(view, R.id.layout_IsAudited, "field 'layout_IsAudited'");
    // Bound last although declared first; this works because LoadingView is only built after bind
    // returns.
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.layout_remitting_content, "field 'layout_remitting_content'");
    target.layout_remitting_content = finder.castView(view, R.id.layout_remitting_content, "field 'layout_remitting_content'");
  }

  /**
   * Only the fields are cleared; the click listener set on the InvalidOrder view stays attached
   * and still refers to target.
   */
  @Override public void unbind(T target) {
    target.RemittingCode = null;
    target.MemberCode = null;
    target.FullName = null;
    target.MobilePhone = null;
    target.RemittingAmount = null;
    target.RemittingDate = null;
    target.BankName = null;
    target.CompanyBankAccountName = null;
    target.PaymentType = null;
    target.CreationTime = null;
    target.Status = null;
    target.AllotedDate = null;
    target.AuditedAmount = null;
    target.WalletBillCode = null;
    target.AuditedRemark = null;
    target.Remark = null;
    target.InvalidOrder = null;
    target.layout_IsAudited = null;
    target.view_dialog_loading = null;
    target.layout_remitting_content = null;
  }
}
