/*
 * Connects RecommendNewMembersActivity's view fields and click handlers to its inflated layout,
 * and later clears the fields. bind looks up each required view by id, casts it to the field's
 * type and stores it on the target. Each clickable row forwards to select, and the Save button
 * calls select and then toSave. unbind sets every bound field back to null, so the activity keeps
 * no view references after teardown.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvotra.xkr.app.ui.ListViewForListView;

/**
 * T may be the activity or any subclass, because only inherited fields and methods are used.
 */
public class RecommendNewMembersActivity$$ViewBinder<T extends RecommendNewMembersActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind in onCreate after setContentView, so every id used here must exist
   * in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing and names the field through the description
    // given. castView then checks that the view fits the field's declared type.
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.RecommenderMemberCode, "field 'RecommenderMemberCode'");
    target.RecommenderMemberCode = finder.castView(view, R.id.RecommenderMemberCode, "field 'RecommenderMemberCode'");
    view = finder.findRequiredView(source, R.id.UserNodeTypeName, "field 'UserNodeTypeName'");
    target.UserNodeTypeName = finder.castView(view, R.id.UserNodeTypeName, "field 'UserNodeTypeName'");
    view = finder.findRequiredView(source, R.id.BankName, "field 'BankName'");
    target.BankName = finder.castView(view, R.id.BankName, "field 'BankName'");
    view = finder.findRequiredView(source, R.id.MemberBand, "field 'MemberBand'");
    target.MemberBand = finder.castView(view, R.id.MemberBand, "field 'MemberBand'");
    view = finder.findRequiredView(source, R.id.tv_select_address, "field 'tv_select_address'");
    target.tv_select_address = finder.castView(view, R.id.tv_select_address, "field 'tv_select_address'");
    view = finder.findRequiredView(source, R.id.PayerMemberCode, "field 'PayerMemberCode'");
    target.PayerMemberCode = finder.castView(view, R.id.PayerMemberCode, "field 'PayerMemberCode'");
    view = finder.findRequiredView(source, R.id.ShopCode, "field 'ShopCode'");
    target.ShopCode = finder.castView(view, R.id.ShopCode, "field 'ShopCode'");
    view = finder.findRequiredView(source, R.id.NodeMemberCode, "field 'NodeMemberCode'");
    target.NodeMemberCode = finder.castView(view, R.id.NodeMemberCode, "field 'NodeMemberCode'");
    view = finder.findRequiredView(source, R.id.MobilePhone, "field 'MobilePhone'");
    target.MobilePhone = finder.castView(view, R.id.MobilePhone, "field 'MobilePhone'");
    view = finder.findRequiredView(source, R.id.IDCard, "field 'IDCard'");
    target.IDCard = finder.castView(view, R.id.IDCard, "field 'IDCard'");
    view = finder.findRequiredView(source, R.id.IDCardName, "field 'IDCardName'");
    target.IDCardName = finder.castView(view, R.id.IDCardName, "field 'IDCardName'");
    view = finder.findRequiredView(source, R.id.FullName, "field 'FullName'");
    target.FullName = finder.castView(view, R.id.FullName, "field 'FullName'");
    view = finder.findRequiredView(source, R.id.BankBranchName, "field 'BankBranchName'");
    target.BankBranchName = finder.castView(view, R.id.BankBranchName, "field 'BankBranchName'");
    view = finder.findRequiredView(source, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    target.BankAccountNumber = finder.castView(view, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    view = finder.findRequiredView(source, R.id.Address, "field 'Address'");
    target.Address = finder.castView(view, R.id.Address, "field 'Address'");
    view = finder.findRequiredView(source, R.id.BirthDate, "field 'BirthDate'");
    target.BirthDate = finder.castView(view, R.id.BirthDate, "field 'BirthDate'");
    view = finder.findRequiredView(source, R.id.Gender, "field 'Gender'");
    target.Gender = finder.castView(view, R.id.Gender, "field 'Gender'");
    view = finder.findRequiredView(source, R.id.layout_member, "field 'layout_member'");
    target.layout_member = finder.castView(view, R.id.layout_member, "field 'layout_member'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // layout_select_address is both a bound field and a click target, so a single lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.layout_select_address, "field 'layout_select_address' and method 'select'");
    target.layout_select_address = finder.castView(view, R.id.layout_select_address, "field 'layout_select_address'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // handled, so a quick double tap opens a single dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.select(p0);
      }
    });
    // These rows are not stored as fields; they are looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.layout_UserNodeTypeName, "method 'select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.select(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_BankName, "method 'select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.select(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_member_band, "method 'select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.select(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_select_product, "method 'select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.select(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_products, "method 'select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.select(p0);
      }
    });
    // Save appears in both click annotations. A click runs select first, which has no Save case
    // and does nothing, then toSave, which validates and submits.
    view = finder.findRequiredView(source, R.id.Save, "method 'select' and method 'toSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.select(p0);
        target.toSave();
      }
    });
  }

  /**
   * Clears only the view fields. The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.MemberCode = null;
    target.RecommenderMemberCode = null;
    target.UserNodeTypeName = null;
    target.BankName = null;
    target.MemberBand = null;
    target.tv_select_address = null;
    target.PayerMemberCode = null;
    target.ShopCode = null;
    target.NodeMemberCode = null;
    target.MobilePhone = null;
    target.IDCard = null;
    target.IDCardName = null;
    target.FullName = null;
    target.BankBranchName = null;
    target.BankAccountNumber = null;
    target.Address = null;
    target.BirthDate = null;
    target.Gender = null;
    target.layout_member = null;
    target.listView = null;
    target.layout_select_address = null;
  }
}
