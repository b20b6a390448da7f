/*
 * Connects RegisteredActivity's annotated fields and click handlers to the views of its inflated
 * layout. bind looks up each required view by id and casts it into the matching field. For
 * btn_selectAddress and btnNext it also installs a debouncing listener that forwards to
 * doOnClickIntent or toNext. unbind clears the fields afterwards.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisteredActivity$$ViewBinder<T extends RegisteredActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every listed view must exist.
    view = finder.findRequiredView(source, R.id.Name, "field 'Name'");
    target.Name = finder.castView(view, R.id.Name, "field 'Name'");
    view = finder.findRequiredView(source, R.id.Phone, "field 'Phone'");
    target.Phone = finder.castView(view, R.id.Phone, "field 'Phone'");
    view = finder.findRequiredView(source, R.id.IDCardNumber, "field 'IDCardNumber'");
    target.IDCardNumber = finder.castView(view, R.id.IDCardNumber, "field 'IDCardNumber'");
    view = finder.findRequiredView(source, R.id.ReferenceNumber, "field 'ReferenceNumber'");
    target.ReferenceNumber = finder.castView(view, R.id.ReferenceNumber, "field 'ReferenceNumber'");
    view = finder.findRequiredView(source, R.id.Password, "field 'Password'");
    target.Password = finder.castView(view, R.id.Password, "field 'Password'");
    view = finder.findRequiredView(source, R.id.confirmPassword, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.confirmPassword, "field 'confirmPassword'");
    // This view is both a field and a click target, so the description names both.
    view = finder.findRequiredView(source, R.id.btn_selectAddress, "field 'btn_selectAddress' and method 'doOnClickIntent'");
    target.btn_selectAddress = finder.castView(view, R.id.btn_selectAddress, "field 'btn_selectAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doOnClickIntent();
        }
      });
    view = finder.findRequiredView(source, R.id.Address, "field 'Address'");
    target.Address = finder.castView(view, R.id.Address, "field 'Address'");
    // btnNext is never stored in a field, only given a listener, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btnNext, "method 'toNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toNext();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners remain set on the views.
   */
  @Override public void unbind(T target) {
    target.Name = null;
    target.Phone = null;
    target.IDCardNumber = null;
    target.ReferenceNumber = null;
    target.Password = null;
    target.confirmPassword = null;
    target.btn_selectAddress = null;
    target.Address = null;
  }
}
