/*
 * Wires LoginFragment's layout to the fragment. bind finds the three input fields and the code
 * image by id and stores them in the target, then attaches debounced click listeners that call
 * doImageValidation, doRegistered, toLogin and doRetrievePwd. unbind nulls the four fields, and
 * LoginFragment's async callbacks test for that null to detect that the view is gone.
 */
package com.talvotra.xkr.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvotra.xkr.app.R;

public class LoginFragment$$ViewBinder<T extends com.talvotra.xkr.app.fragment.LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if fragment_login lacks the id, so each
    // id looked up here must be present.
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.VerificationCode, "field 'VerificationCode'");
    target.VerificationCode = finder.castView(view, R.id.VerificationCode, "field 'VerificationCode'");
    // image_code is both a bound field and a click target: tapping it requests a new code image.
    view = finder.findRequiredView(source, R.id.image_code, "field 'image_code' and method 'doImageValidation'");
    target.image_code = finder.castView(view, R.id.image_code, "field 'image_code'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doImageValidation();
        }
      });
    view = finder.findRequiredView(source, R.id.Registered, "method 'doRegistered'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doRegistered();
        }
      });
    view = finder.findRequiredView(source, R.id.login, "method 'toLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.RetrievePwd, "method 'doRetrievePwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doRetrievePwd();
        }
      });
  }

  /**
   * The listeners set in bind are left attached; only the four fields are cleared.
   */
  @Override public void unbind(T target) {
    target.username = null;
    target.password = null;
    target.VerificationCode = null;
    target.image_code = null;
  }
}
