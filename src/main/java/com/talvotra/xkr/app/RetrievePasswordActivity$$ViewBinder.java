/*
 * Connects RetrievePasswordActivity's annotated fields, the three answer boxes, the three question
 * labels and the form layout, to views in its layout by id, and routes clicks on the submit button
 * to ProblemSubmit. Each findRequiredView call passes a description naming the field or method,
 * and that description appears in the error thrown if the id is missing from the layout. unbind
 * nulls the seven view fields so the activity no longer refers to them.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RetrievePasswordActivity$$ViewBinder<T extends RetrievePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtResultOne, "field 'edtResultOne'");
    target.edtResultOne = finder.castView(view, R.id.edtResultOne, "field 'edtResultOne'");
    view = finder.findRequiredView(source, R.id.edtResultTwo, "field 'edtResultTwo'");
    target.edtResultTwo = finder.castView(view, R.id.edtResultTwo, "field 'edtResultTwo'");
    view = finder.findRequiredView(source, R.id.edtResultThree, "field 'edtResultThree'");
    target.edtResultThree = finder.castView(view, R.id.edtResultThree, "field 'edtResultThree'");
    view = finder.findRequiredView(source, R.id.QuestionOne, "field 'QuestionOne'");
    target.QuestionOne = finder.castView(view, R.id.QuestionOne, "field 'QuestionOne'");
    view = finder.findRequiredView(source, R.id.QuestionTwo, "field 'QuestionTwo'");
    target.QuestionTwo = finder.castView(view, R.id.QuestionTwo, "field 'QuestionTwo'");
    view = finder.findRequiredView(source, R.id.QuestionThree, "field 'QuestionThree'");
    target.QuestionThree = finder.castView(view, R.id.QuestionThree, "field 'QuestionThree'");
    view = finder.findRequiredView(source, R.id.layout_retrieve, "field 'layout_retrieve'");
    target.layout_retrieve = finder.castView(view, R.id.layout_retrieve, "field 'layout_retrieve'");
    // The submit button is looked up only to attach the listener; the activity keeps no field for
    // it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'ProblemSubmit'");
    // Debounced listener, so rapid repeated taps do not each call ProblemSubmit and start another
    // validation request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ProblemSubmit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edtResultOne = null;
    target.edtResultTwo = null;
    target.edtResultThree = null;
    target.QuestionOne = null;
    target.QuestionTwo = null;
    target.QuestionThree = null;
    target.layout_retrieve = null;
  }
}
