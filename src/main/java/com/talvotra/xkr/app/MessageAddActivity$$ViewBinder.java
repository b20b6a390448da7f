package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for MessageAddActivity: bind finds the Subject and Content views in source,
 * stores them in the target's fields and routes Save clicks to toSave; unbind clears the two
 * fields.
 */
public class MessageAddActivity$$ViewBinder<T extends com.talvotra.xkr.app.MessageAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Subject, "field 'Subject'");
    target.Subject = finder.castView(view, R.id.Subject, "field 'Subject'");
    view = finder.findRequiredView(source, R.id.Content, "field 'Content'");
    target.Content = finder.castView(view, R.id.Content, "field 'Content'");
    view = finder.findRequiredView(source, R.id.Save, "method 'toSave'");
    // DebouncingOnClickListener ignores clicks that arrive in very quick succession, so a fast
    // double tap on Save does not normally start two save tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSave();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.Subject = null;
    target.Content = null;
  }
}
