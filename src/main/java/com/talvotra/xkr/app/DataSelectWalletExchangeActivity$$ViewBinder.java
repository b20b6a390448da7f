/*
 * Wires the wallet-exchange query screen to its layout: every annotated field is looked up by id
 * and assigned, and the search button and the account-type row get click listeners. The listeners
 * call select() and selectAccountType() on the activity. bind must run after the content view is
 * set, because each lookup requires its view to exist; unbind clears the field references again.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DataSelectWalletExchangeActivity$$ViewBinder<T extends DataSelectWalletExchangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout, and the string names the field
   * or method in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.startDate, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.endDate, "field 'endDate'");
    view = finder.findRequiredView(source, R.id.tv_account_type, "field 'tv_account_type'");
    target.tv_account_type = finder.castView(view, R.id.tv_account_type, "field 'tv_account_type'");
    view = finder.findRequiredView(source, R.id.toMemberCode, "field 'toMemberCode'");
    target.toMemberCode = finder.castView(view, R.id.toMemberCode, "field 'toMemberCode'");
    view = finder.findRequiredView(source, R.id.ToMemberName, "field 'ToMemberName'");
    target.ToMemberName = finder.castView(view, R.id.ToMemberName, "field 'ToMemberName'");
    view = finder.findRequiredView(source, R.id.radio_account, "field 'radio_account'");
    target.radio_account = finder.castView(view, R.id.radio_account, "field 'radio_account'");
    view = finder.findRequiredView(source, R.id.btn_select_data, "method 'select'");
    // DebouncingOnClickListener forwards clicks to doClick, which calls the annotated method on
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.select();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_account_type, "method 'selectAccountType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAccountType();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.startDate = null;
    target.endDate = null;
    target.tv_account_type = null;
    target.toMemberCode = null;
    target.ToMemberName = null;
    target.radio_account = null;
  }
}
