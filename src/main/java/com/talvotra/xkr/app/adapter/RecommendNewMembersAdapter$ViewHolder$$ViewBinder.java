/*
 * Binds the Status, FullName, ActivatePV and IDCard TextViews of a RecommendNewMembersAdapter row
 * to its ViewHolder, and nulls them on unbind. Each required lookup raises an error naming the
 * field if its id is missing or the view has the wrong type.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;

public class RecommendNewMembersAdapter$ViewHolder$$ViewBinder<T extends RecommendNewMembersAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.FullName, "field 'FullName'");
    target.FullName = finder.castView(view, R.id.FullName, "field 'FullName'");
    view = finder.findRequiredView(source, R.id.ActivatePV, "field 'ActivatePV'");
    target.ActivatePV = finder.castView(view, R.id.ActivatePV, "field 'ActivatePV'");
    view = finder.findRequiredView(source, R.id.IDCard, "field 'IDCard'");
    target.IDCard = finder.castView(view, R.id.IDCard, "field 'IDCard'");
  }

  /**
   * Clears the same four fields that bind sets, so the holder drops its references to the row.
   */
  @Override public void unbind(T target) {
    target.Status = null;
    target.FullName = null;
    target.ActivatePV = null;
    target.IDCard = null;
  }
}
