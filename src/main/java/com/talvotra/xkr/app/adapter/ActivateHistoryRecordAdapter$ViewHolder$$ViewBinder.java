/*
 * Binds the six TextView fields of ActivateHistoryRecordAdapter.ViewHolder when the holder's
 * constructor calls ButterKnife.bind(this, view). bind looks up each id in the row view and casts
 * it, and unbind sets the same fields back to null.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;

public class ActivateHistoryRecordAdapter$ViewHolder$$ViewBinder<T extends ActivateHistoryRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row view given to the holder. Every id must exist in that row and be a
   * TextView, or binding fails with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.StartPeriodId, "field 'StartPeriodId'");
    target.StartPeriodId = (TextView) finder.castView(view, R.id.StartPeriodId, "field 'StartPeriodId'");
    view = (View) finder.findRequiredView(source, R.id.EndPeriodId, "field 'EndPeriodId'");
    target.EndPeriodId = (TextView) finder.castView(view, R.id.EndPeriodId, "field 'EndPeriodId'");
    view = (View) finder.findRequiredView(source, R.id.AboutOrderCode, "field 'AboutOrderCode'");
    target.AboutOrderCode = (TextView) finder.castView(view, R.id.AboutOrderCode, "field 'AboutOrderCode'");
    view = (View) finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = (TextView) finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
    view = (View) finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = (TextView) finder.castView(view, R.id.Status, "field 'Status'");
    view = (View) finder.findRequiredView(source, R.id.Remark, "field 'Remark'");
    target.Remark = (TextView) finder.castView(view, R.id.Remark, "field 'Remark'");
  }

  /**
   * Clears only the holder's references. The row views are left as they are.
   */
  @Override public void unbind(T target) {
    target.StartPeriodId = null;
    target.EndPeriodId = null;
    target.AboutOrderCode = null;
    target.CreationTime = null;
    target.Status = null;
    target.Remark = null;
  }
}
