package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;

/**
 * ButterKnife binder for MessageCenterListContentActivity: bind finds the MessageCode, Subject,
 * Content and CreationTime views in source, casts them to the target's TextView fields and assigns
 * them; unbind sets all four back to null. The activity calls ButterKnife.bind before init, so
 * these fields are filled before any text is set on them.
 */
public class MessageCenterListContentActivity$$ViewBinder<T extends com.talvotra.xkr.app.MessageCenterListContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MessageCode, "field 'MessageCode'");
    target.MessageCode = finder.castView(view, R.id.MessageCode, "field 'MessageCode'");
    view = finder.findRequiredView(source, R.id.Subject, "field 'Subject'");
    target.Subject = finder.castView(view, R.id.Subject, "field 'Subject'");
    view = finder.findRequiredView(source, R.id.Content, "field 'Content'");
    target.Content = finder.castView(view, R.id.Content, "field 'Content'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
  }

  @Override
  public void unbind(T target) {
    target.MessageCode = null;
    target.Subject = null;
    target.Content = null;
    target.CreationTime = null;
  }
}
