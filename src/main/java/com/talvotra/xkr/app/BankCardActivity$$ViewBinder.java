/*
 * ButterKnife view binder for BankCardActivity. bind looks up each annotated view by id in source,
 * casts it into the activity's field, and attaches debounced click listeners that call the
 * activity's handlers. findRequiredView fails with the given description when the layout lacks an
 * id. unbind clears the same fields so the activity no longer holds the views after teardown.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BankCardActivity$$ViewBinder<T extends BankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and a click target. Its clicks go to seltctAddress, which branches
    // on the view id.
    view = finder.findRequiredView(source, R.id.BankName, "field 'BankName' and method 'seltctAddress'");
    target.BankName = finder.castView(view, R.id.BankName, "field 'BankName'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seltctAddress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.BankBranchName, "field 'BankBranchName'");
    target.BankBranchName = finder.castView(view, R.id.BankBranchName, "field 'BankBranchName'");
    view = finder.findRequiredView(source, R.id.BankAccountName, "field 'BankAccountName'");
    target.BankAccountName = finder.castView(view, R.id.BankAccountName, "field 'BankAccountName'");
    view = finder.findRequiredView(source, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    target.BankAccountNumber = finder.castView(view, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    // Same handler as the bank field; seltctAddress tells the two apart by id.
    view = finder.findRequiredView(source, R.id.btn_selectProvinces, "field 'btn_selectProvinces' and method 'seltctAddress'");
    target.btn_selectProvinces = finder.castView(view, R.id.btn_selectProvinces, "field 'btn_selectProvinces'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seltctAddress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.layout_select_address, "field 'layout_select_address'");
    target.layout_select_address = finder.castView(view, R.id.layout_select_address, "field 'layout_select_address'");
    view = finder.findRequiredView(source, R.id.layout_select_bank_name, "field 'layout_select_bank_name'");
    target.layout_select_bank_name = finder.castView(view, R.id.layout_select_bank_name, "field 'layout_select_bank_name'");
    view = finder.findRequiredView(source, R.id.layout_edt_bank_name, "field 'layout_edt_bank_name'");
    target.layout_edt_bank_name = finder.castView(view, R.id.layout_edt_bank_name, "field 'layout_edt_bank_name'");
    view = finder.findRequiredView(source, R.id.edt_BankName, "field 'edt_BankName'");
    target.edt_BankName = finder.castView(view, R.id.edt_BankName, "field 'edt_BankName'");
    // btnSave is not kept in a field. Only its click, which calls toSave, is wired.
    view = finder.findRequiredView(source, R.id.btnSave, "method 'toSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSave();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.BankName = null;
    target.BankBranchName = null;
    target.BankAccountName = null;
    target.BankAccountNumber = null;
    target.btn_selectProvinces = null;
    target.view_dialog_loading = null;
    target.layout_select_address = null;
    target.layout_select_bank_name = null;
    target.layout_edt_bank_name = null;
    target.edt_BankName = null;
  }
}
