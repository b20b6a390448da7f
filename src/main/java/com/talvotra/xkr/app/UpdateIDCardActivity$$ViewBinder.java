/*
 * Binds the input field of UpdateIDCardActivity by id and sends taps on the save button to toSave
 * through a debouncing listener. unbind clears only the input field reference.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UpdateIDCardActivity$$ViewBinder<T extends UpdateIDCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.UpdateIDCard, "field 'UpdateIDCard'");
    target.UpdateIDCard = finder.castView(view, R.id.UpdateIDCard, "field 'UpdateIDCard'");
    view = finder.findRequiredView(source, R.id.Save, "method 'toSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSave();
      }
    });
  }

  @Override public void unbind(T target) {
    target.UpdateIDCard = null;
  }
}
