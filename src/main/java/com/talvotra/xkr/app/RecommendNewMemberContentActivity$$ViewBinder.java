/*
 * Connects each bound field and click handler of RecommendNewMemberContentActivity to views found
 * through the finder. For each id, findRequiredView locates the view and castView assigns it to
 * the matching field. The description string names the field, or the method, in the error raised
 * when a view is missing or has the wrong type. Both status buttons get a debouncing listener that
 * forwards to target.update. unbind clears the fields so that the activity no longer references
 * its views.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it.
 */
public class RecommendNewMemberContentActivity$$ViewBinder<T extends RecommendNewMemberContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it is assigned or
    // given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
    view = finder.findRequiredView(source, R.id.layout_update_status, "field 'layout_update_status'");
    target.layout_update_status = finder.castView(view, R.id.layout_update_status, "field 'layout_update_status'");
    view = finder.findRequiredView(source, R.id.FullName, "field 'FullName'");
    target.FullName = finder.castView(view, R.id.FullName, "field 'FullName'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.MobilePhone, "field 'MobilePhone'");
    target.MobilePhone = finder.castView(view, R.id.MobilePhone, "field 'MobilePhone'");
    view = finder.findRequiredView(source, R.id.IDCard, "field 'IDCard'");
    target.IDCard = finder.castView(view, R.id.IDCard, "field 'IDCard'");
    view = finder.findRequiredView(source, R.id.IDCardName, "field 'IDCardName'");
    target.IDCardName = finder.castView(view, R.id.IDCardName, "field 'IDCardName'");
    view = finder.findRequiredView(source, R.id.MemberBandName, "field 'MemberBandName'");
    target.MemberBandName = finder.castView(view, R.id.MemberBandName, "field 'MemberBandName'");
    view = finder.findRequiredView(source, R.id.NodeMemberCode, "field 'NodeMemberCode'");
    target.NodeMemberCode = finder.castView(view, R.id.NodeMemberCode, "field 'NodeMemberCode'");
    view = finder.findRequiredView(source, R.id.UserNodeTypeName, "field 'UserNodeTypeName'");
    target.UserNodeTypeName = finder.castView(view, R.id.UserNodeTypeName, "field 'UserNodeTypeName'");
    view = finder.findRequiredView(source, R.id.RecommenderMemberCode, "field 'RecommenderMemberCode'");
    target.RecommenderMemberCode = finder.castView(view, R.id.RecommenderMemberCode, "field 'RecommenderMemberCode'");
    view = finder.findRequiredView(source, R.id.PayerMemberCode, "field 'PayerMemberCode'");
    target.PayerMemberCode = finder.castView(view, R.id.PayerMemberCode, "field 'PayerMemberCode'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = finder.findRequiredView(source, R.id.ActivatedTime, "field 'ActivatedTime'");
    target.ActivatedTime = finder.castView(view, R.id.ActivatedTime, "field 'ActivatedTime'");
    view = finder.findRequiredView(source, R.id.ActivatePV, "field 'ActivatePV'");
    target.ActivatePV = finder.castView(view, R.id.ActivatePV, "field 'ActivatePV'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.Address, "field 'Address'");
    target.Address = finder.castView(view, R.id.Address, "field 'Address'");
    view = finder.findRequiredView(source, R.id.BankName, "field 'BankName'");
    target.BankName = finder.castView(view, R.id.BankName, "field 'BankName'");
    view = finder.findRequiredView(source, R.id.BankBranchName, "field 'BankBranchName'");
    target.BankBranchName = finder.castView(view, R.id.BankBranchName, "field 'BankBranchName'");
    view = finder.findRequiredView(source, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    target.BankAccountNumber = finder.castView(view, R.id.BankAccountNumber, "field 'BankAccountNumber'");
    view = finder.findRequiredView(source, R.id.ProductAmount, "field 'ProductAmount'");
    target.ProductAmount = finder.castView(view, R.id.ProductAmount, "field 'ProductAmount'");
    view = finder.findRequiredView(source, R.id.ProductPV, "field 'ProductPV'");
    target.ProductPV = finder.castView(view, R.id.ProductPV, "field 'ProductPV'");
    view = finder.findRequiredView(source, R.id.DeliveryFee, "field 'DeliveryFee'");
    target.DeliveryFee = finder.castView(view, R.id.DeliveryFee, "field 'DeliveryFee'");
    view = finder.findRequiredView(source, R.id.TotalAmount, "field 'TotalAmount'");
    target.TotalAmount = finder.castView(view, R.id.TotalAmount, "field 'TotalAmount'");
    // The field name differs from the id here, so the description names tableLayout rather than
    // layout_product_list.
    view = finder.findRequiredView(source, R.id.layout_product_list, "field 'tableLayout'");
    target.tableLayout = finder.castView(view, R.id.layout_product_list, "field 'tableLayout'");
    // Activated is both a field and a click target, so one lookup serves both and its description
    // mentions both.
    view = finder.findRequiredView(source, R.id.Activated, "field 'Activated' and method 'update'");
    target.Activated = finder.castView(view, R.id.Activated, "field 'Activated'");
    // A debouncing listener drops a second click that arrives before the main thread has handled
    // the first, so a quick double tap calls update once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update(p0);
      }
    });
    // InvalidNewMember has no field, so only its listener is installed and the view is not kept.
    view = finder.findRequiredView(source, R.id.InvalidNewMember, "method 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.view_dialog_loading = null;
    target.layout_content = null;
    target.layout_update_status = null;
    target.FullName = null;
    target.MemberCode = null;
    target.MobilePhone = null;
    target.IDCard = null;
    target.IDCardName = null;
    target.MemberBandName = null;
    target.NodeMemberCode = null;
    target.UserNodeTypeName = null;
    target.RecommenderMemberCode = null;
    target.PayerMemberCode = null;
    target.CreationTime = null;
    target.ActivatedTime = null;
    target.ActivatePV = null;
    target.Status = null;
    target.Address = null;
    target.BankName = null;
    target.BankBranchName = null;
    target.BankAccountNumber = null;
    target.ProductAmount = null;
    target.ProductPV = null;
    target.DeliveryFee = null;
    target.TotalAmount = null;
    target.tableLayout = null;
    target.Activated = null;
  }
}
