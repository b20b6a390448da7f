/*
 * Connects the RemittingActivity fields to views in its layout by resource ID, and wires click
 * handlers to the marked methods. Two views call selectItem and the OK button calls toSaveClick.
 * unbind clears the view fields again.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RemittingActivity$$ViewBinder<T extends RemittingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks up each view by ID, with a description used in the error raised when
    // the view is absent; castView then assigns it to the field with its declared type.
    view = finder.findRequiredView(source, R.id.fullName, "field 'fullName'");
    target.fullName = finder.castView(view, R.id.fullName, "field 'fullName'");
    view = finder.findRequiredView(source, R.id.MobilePhone, "field 'MobilePhone'");
    target.MobilePhone = finder.castView(view, R.id.MobilePhone, "field 'MobilePhone'");
    view = finder.findRequiredView(source, R.id.CompanyBankAccountId, "field 'CompanyBankAccountId' and method 'selectItem'");
    target.CompanyBankAccountId = finder.castView(view, R.id.CompanyBankAccountId, "field 'CompanyBankAccountId'");
    // DebouncingOnClickListener ignores a repeat click that comes before the previous click has
    // been handled. This keeps a double tap from opening two dialogs or sending a save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectItem(p0);
      }
    });
    // This view uses the same selectItem handler as the account field, and selectItem tells the
    // two apart by view ID.
    view = finder.findRequiredView(source, R.id.PaymentType, "field 'PaymentType' and method 'selectItem'");
    target.PaymentType = finder.castView(view, R.id.PaymentType, "field 'PaymentType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remittingAmount, "field 'remittingAmount'");
    target.remittingAmount = finder.castView(view, R.id.remittingAmount, "field 'remittingAmount'");
    view = finder.findRequiredView(source, R.id.remittingTime, "field 'remittingTime'");
    target.remittingTime = finder.castView(view, R.id.remittingTime, "field 'remittingTime'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.remittingDate, "field 'remittingDate'");
    target.remittingDate = finder.castView(view, R.id.remittingDate, "field 'remittingDate'");
    // The OK button is not stored in a field; only its click is wired, to toSaveClick.
    view = finder.findRequiredView(source, R.id.button_ok, "method 'toSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toSaveClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the view fields are set to null; the click listeners set in bind stay attached to the
    // views.
    target.fullName = null;
    target.MobilePhone = null;
    target.CompanyBankAccountId = null;
    target.PaymentType = null;
    target.remittingAmount = null;
    target.remittingTime = null;
    target.remark = null;
    target.remittingDate = null;
  }
}
