/*
 * Connects ResetPasswordActivity's annotated fields to views in its inflated layout and routes
 * clicks on the submit button to toBackLogin. bind looks up each id as a required view and casts
 * it to the field's type. unbind clears the three view references.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.InputPassword, "field 'InputPassword'");
    target.InputPassword = finder.castView(view, R.id.InputPassword, "field 'InputPassword'");
    view = finder.findRequiredView(source, R.id.AgainInputPassword, "field 'AgainInputPassword'");
    target.AgainInputPassword = finder.castView(view, R.id.AgainInputPassword, "field 'AgainInputPassword'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'toBackLogin'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The debouncing listener filters rapid repeated taps before calling toBackLogin, so one burst
    // of taps does not start several reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toBackLogin();
      }
    });
  }

  @Override public void unbind(T target) {
    target.InputPassword = null;
    target.AgainInputPassword = null;
    target.btnSubmit = null;
  }
}
