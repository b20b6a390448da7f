/*
 * Links SettingEncryptedActivity's three spinners, three answer fields and the layout_pwd
 * container to their layout views during ButterKnife.bind. It also makes the Save button call
 * SaveOnClick. Each findRequiredView names the field or method it serves, so a missing view is
 * reported with that name. unbind clears the seven field references, but it leaves the Save
 * listener in place.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingEncryptedActivity$$ViewBinder<T extends SettingEncryptedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.SpinnerOne, "field 'SpinnerOne'");
    target.SpinnerOne = finder.castView(view, R.id.SpinnerOne, "field 'SpinnerOne'");
    view = finder.findRequiredView(source, R.id.SpinnerTwo, "field 'SpinnerTwo'");
    target.SpinnerTwo = finder.castView(view, R.id.SpinnerTwo, "field 'SpinnerTwo'");
    view = finder.findRequiredView(source, R.id.SpinnerThree, "field 'SpinnerThree'");
    target.SpinnerThree = finder.castView(view, R.id.SpinnerThree, "field 'SpinnerThree'");
    view = finder.findRequiredView(source, R.id.edtResultOne, "field 'edtResultOne'");
    target.edtResultOne = finder.castView(view, R.id.edtResultOne, "field 'edtResultOne'");
    view = finder.findRequiredView(source, R.id.edtResultTwo, "field 'edtResultTwo'");
    target.edtResultTwo = finder.castView(view, R.id.edtResultTwo, "field 'edtResultTwo'");
    view = finder.findRequiredView(source, R.id.edtResultThree, "field 'edtResultThree'");
    target.edtResultThree = finder.castView(view, R.id.edtResultThree, "field 'edtResultThree'");
    view = finder.findRequiredView(source, R.id.layout_pwd, "field 'layout_pwd'");
    target.layout_pwd = finder.castView(view, R.id.layout_pwd, "field 'layout_pwd'");
    // No field holds the Save button. It is looked up only to attach the click handler, so its
    // description names the method SaveOnClick.
    view = finder.findRequiredView(source, R.id.Save, "method 'SaveOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.SaveOnClick();
        }
      });
  }

  /**
   * Only the fields are nulled here. The Save button's listener still refers to the target.
   */
  @Override public void unbind(T target) {
    target.SpinnerOne = null;
    target.SpinnerTwo = null;
    target.SpinnerThree = null;
    target.edtResultOne = null;
    target.edtResultTwo = null;
    target.edtResultThree = null;
    target.layout_pwd = null;
  }
}
