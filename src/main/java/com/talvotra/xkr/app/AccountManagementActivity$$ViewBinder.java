/*
 * Connects AccountManagementActivity's annotated fields and click handlers to the inflated layout.
 * bind looks up each view by id with findRequiredView, casts it to the field's type and assigns
 * it, then attaches click listeners that forward to doUpdate or ImageClick. unbind clears the
 * field references. bind must run after the content view is set, as onCreate does by calling
 * ButterKnife.bind after setContentView.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T is bounded by the activity, so its fields and handler methods are reached directly. They
 * therefore cannot be private.
 */
public class AccountManagementActivity$$ViewBinder<T extends com.talvotra.xkr.app.AccountManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not present in source. The text names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    // castView converts the found view to the declared field type, such as LinearLayout here or
    // TextView below.
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.RecommenderMemberCode, "field 'RecommenderMemberCode'");
    target.RecommenderMemberCode = finder.castView(view, R.id.RecommenderMemberCode, "field 'RecommenderMemberCode'");
    view = finder.findRequiredView(source, R.id.NodeMemberCode, "field 'NodeMemberCode'");
    target.NodeMemberCode = finder.castView(view, R.id.NodeMemberCode, "field 'NodeMemberCode'");
    view = finder.findRequiredView(source, R.id.UserNodeTypeName, "field 'UserNodeTypeName'");
    target.UserNodeTypeName = finder.castView(view, R.id.UserNodeTypeName, "field 'UserNodeTypeName'");
    view = finder.findRequiredView(source, R.id.MemberBandName, "field 'MemberBandName'");
    target.MemberBandName = finder.castView(view, R.id.MemberBandName, "field 'MemberBandName'");
    view = finder.findRequiredView(source, R.id.HonourBandName, "field 'HonourBandName'");
    target.HonourBandName = finder.castView(view, R.id.HonourBandName, "field 'HonourBandName'");
    view = finder.findRequiredView(source, R.id.FullName, "field 'FullName'");
    target.FullName = finder.castView(view, R.id.FullName, "field 'FullName'");
    view = finder.findRequiredView(source, R.id.MobilePhone, "field 'MobilePhone'");
    target.MobilePhone = finder.castView(view, R.id.MobilePhone, "field 'MobilePhone'");
    view = finder.findRequiredView(source, R.id.Gender, "field 'Gender'");
    target.Gender = finder.castView(view, R.id.Gender, "field 'Gender'");
    view = finder.findRequiredView(source, R.id.IDCard, "field 'IDCard'");
    target.IDCard = finder.castView(view, R.id.IDCard, "field 'IDCard'");
    view = finder.findRequiredView(source, R.id.profileImageView, "field 'profileImageView'");
    target.profileImageView = finder.castView(view, R.id.profileImageView, "field 'profileImageView'");
    view = finder.findRequiredView(source, R.id.PayerMemberCode, "field 'PayerMemberCode'");
    target.PayerMemberCode = finder.castView(view, R.id.PayerMemberCode, "field 'PayerMemberCode'");
    view = finder.findRequiredView(source, R.id.layout_update_phone, "method 'doUpdate'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed on so doUpdate can switch on its id.
        target.doUpdate(p0);
      }
    });
    // The address row is bound to the same doUpdate handler as the phone row.
    view = finder.findRequiredView(source, R.id.layout_address, "method 'doUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.doUpdate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_Head_portrait, "method 'ImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // ImageClick takes no argument, so the clicked view is dropped.
        target.ImageClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared. The click listeners set in bind stay attached to their
    // views.
    target.view_dialog_loading = null;
    target.MemberCode = null;
    target.RecommenderMemberCode = null;
    target.NodeMemberCode = null;
    target.UserNodeTypeName = null;
    target.MemberBandName = null;
    target.HonourBandName = null;
    target.FullName = null;
    target.MobilePhone = null;
    target.Gender = null;
    target.IDCard = null;
    target.profileImageView = null;
    target.PayerMemberCode = null;
  }
}
