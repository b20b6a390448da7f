/*
 * Binds InputIDPasswordActivity's ID field, radio group and both radio buttons by id, and routes
 * clicks on btnSubmit to doBtnSubmit through a listener that drops rapid repeat clicks. Each
 * lookup fails with the given field or method description when the id is missing from the layout
 * or the view has the wrong type. unbind clears the four fields; the submit button is held only by
 * its listener and is left untouched.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InputIDPasswordActivity$$ViewBinder<T extends com.talvotra.xkr.app.InputIDPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.InputID, "field 'InputID'");
    target.InputID = finder.castView(view, R.id.InputID, "field 'InputID'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radioProblem, "field 'radioProblem'");
    target.radioProblem = finder.castView(view, R.id.radioProblem, "field 'radioProblem'");
    view = finder.findRequiredView(source, R.id.radioSMS, "field 'radioSMS'");
    target.radioSMS = finder.castView(view, R.id.radioSMS, "field 'radioSMS'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'doBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doBtnSubmit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.InputID = null;
    target.radioGroup = null;
    target.radioProblem = null;
    target.radioSMS = null;
  }
}
