/*
 * Binds the five views of a RecommendChildAdapter row to its ViewHolder fields, and clears them
 * again on unbind. bind looks up each id in the source and casts the view to the declared type of
 * its field. unbind nulls the same fields, so the holder no longer refers to the row's views.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RecommendChildAdapter$ViewHolder$$ViewBinder<T extends RecommendChildAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A missing id, or a view of the wrong type, stops binding with an
   * error that quotes the field name given here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.FullName, "field 'FullName'");
    target.FullName = finder.castView(view, R.id.FullName, "field 'FullName'");
    view = finder.findRequiredView(source, R.id.MobilePhone, "field 'MobilePhone'");
    target.MobilePhone = finder.castView(view, R.id.MobilePhone, "field 'MobilePhone'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.PurchasePV, "field 'PurchasePV'");
    target.PurchasePV = finder.castView(view, R.id.PurchasePV, "field 'PurchasePV'");
  }

  /**
   * Nulls exactly the fields that bind sets, so the two lists must stay in step.
   */
  @Override public void unbind(T target) {
    target.simpleDraweeView = null;
    target.FullName = null;
    target.MobilePhone = null;
    target.MemberCode = null;
    target.PurchasePV = null;
  }
}
