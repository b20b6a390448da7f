/*
 * Connects LoginActivity to its layout through ButterKnife. bind looks up each required view in
 * the source, stores five of them in the activity's fields and attaches debounced click listeners
 * that forward to the activity's handlers. unbind clears those fields again. The image_code view
 * is both stored and clickable, while three buttons are wired for clicks only, so they need no
 * fields.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given description when the id is absent, so
    // every id here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.VerificationCode, "field 'VerificationCode'");
    target.VerificationCode = finder.castView(view, R.id.VerificationCode, "field 'VerificationCode'");
    view = finder.findRequiredView(source, R.id.image_code, "field 'image_code' and method 'doImageValidation'");
    target.image_code = finder.castView(view, R.id.image_code, "field 'image_code'");
    // DebouncingOnClickListener drops clicks that arrive right after another, so a quick double
    // tap starts only one code-image reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.doImageValidation();
      }
    });
    view = finder.findRequiredView(source, R.id.HttpMainName, "field 'HttpMainName'");
    target.HttpMainName = finder.castView(view, R.id.HttpMainName, "field 'HttpMainName'");
    view = finder.findRequiredView(source, R.id.Registered, "method 'doRegistered'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.doRegistered();
      }
    });
    view = finder.findRequiredView(source, R.id.RetrievePwd, "method 'doRetrievePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.doRetrievePwd();
      }
    });
    view = finder.findRequiredView(source, R.id.login, "method 'toLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.toLogin();
      }
    });
  }

  /**
   * Only the stored views are cleared; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.username = null;
    target.password = null;
    target.VerificationCode = null;
    target.image_code = null;
    target.HttpMainName = null;
  }
}
