/*
 * Fills and clears the four TextView fields of a message row holder. bind looks up and casts the
 * creation time, subject, content and replied-state views, and unbind nulls them.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;

public class MessageCenterAdapter$ViewHolder$$ViewBinder<T extends MessageCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the message row layout must hold a TextView under every id or
    // binding throws.
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.Subject, "field 'Subject'");
    target.Subject = finder.castView(view, R.id.Subject, "field 'Subject'");
    view = finder.findRequiredView(source, R.id.Content, "field 'Content'");
    target.Content = finder.castView(view, R.id.Content, "field 'Content'");
    view = finder.findRequiredView(source, R.id.IsReplied, "field 'IsReplied'");
    target.IsReplied = finder.castView(view, R.id.IsReplied, "field 'IsReplied'");
  }

  @Override public void unbind(T target) {
    target.CreationTime = null;
    target.Subject = null;
    target.Content = null;
    target.IsReplied = null;
  }
}
