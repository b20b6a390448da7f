/*
 * Connects the four text fields of a remitting list row holder to their views. bind looks up each
 * id under the given source, casts the view to the field's type and stores it, and unbind clears
 * the same fields back to null.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;

public class RemittingListAdapter$ViewHolder$$ViewBinder<T extends RemittingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, so every id bound here must
    // exist in the row layout.
    view = finder.findRequiredView(source, R.id.RemittingCode, "field 'RemittingCode'");
    target.RemittingCode = finder.castView(view, R.id.RemittingCode, "field 'RemittingCode'");
    view = finder.findRequiredView(source, R.id.RemittingAmount, "field 'RemittingAmount'");
    target.RemittingAmount = finder.castView(view, R.id.RemittingAmount, "field 'RemittingAmount'");
    view = finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = finder.castView(view, R.id.Status, "field 'Status'");
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
  }

  @Override public void unbind(T target) {
    target.RemittingCode = null;
    target.RemittingAmount = null;
    target.Status = null;
    target.CreationTime = null;
  }
}
