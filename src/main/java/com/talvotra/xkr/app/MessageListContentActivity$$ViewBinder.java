/*
 * Connects MessageListContentActivity's view fields to its layout. bind looks up each id in source
 * through the finder and casts the view to the field's type, and unbind clears the same fields.
 * bind needs the content view already set, which onCreate does before ButterKnife.bind(this).
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MessageListContentActivity$$ViewBinder<T extends MessageListContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string names the field, so a missing id or a view of the wrong type fails with
   * a message that says which field broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One temporary is reused for every lookup; only the typed field keeps the reference.
    View view;
    view = finder.findRequiredView(source, R.id.MessageCode, "field 'MessageCode'");
    target.MessageCode = finder.castView(view, R.id.MessageCode, "field 'MessageCode'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.ToMemberCode, "field 'ToMemberCode'");
    target.ToMemberCode = finder.castView(view, R.id.ToMemberCode, "field 'ToMemberCode'");
    view = finder.findRequiredView(source, R.id.ToMemberName, "field 'ToMemberName'");
    target.ToMemberName = finder.castView(view, R.id.ToMemberName, "field 'ToMemberName'");
    view = finder.findRequiredView(source, R.id.Subject, "field 'Subject'");
    target.Subject = finder.castView(view, R.id.Subject, "field 'Subject'");
    view = finder.findRequiredView(source, R.id.Content, "field 'Content'");
    target.Content = finder.castView(view, R.id.Content, "field 'Content'");
    view = finder.findRequiredView(source, R.id.ReplyContent, "field 'ReplyContent'");
    target.ReplyContent = finder.castView(view, R.id.ReplyContent, "field 'ReplyContent'");
    view = finder.findRequiredView(source, R.id.ReplyDate, "field 'ReplyDate'");
    target.ReplyDate = finder.castView(view, R.id.ReplyDate, "field 'ReplyDate'");
    // These two LinearLayouts are the ones init switches between VISIBLE and GONE, so they must
    // exist in the layout even when hidden.
    view = finder.findRequiredView(source, R.id.layout_to_memeberCode, "field 'layout_to_memeberCode'");
    target.layout_to_memeberCode = finder.castView(view, R.id.layout_to_memeberCode, "field 'layout_to_memeberCode'");
    view = finder.findRequiredView(source, R.id.layout_reply_content, "field 'layout_reply_content'");
    target.layout_reply_content = finder.castView(view, R.id.layout_reply_content, "field 'layout_reply_content'");
  }

  /**
   * Sets every field bound above back to null so the activity stops holding view references; any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.MessageCode = null;
    target.CreationTime = null;
    target.Status = null;
    target.ToMemberCode = null;
    target.ToMemberName = null;
    target.Subject = null;
    target.Content = null;
    target.ReplyContent = null;
    target.ReplyDate = null;
    target.layout_to_memeberCode = null;
    target.layout_reply_content = null;
  }
}
