/*
 * Binds the four TextView fields of ApplyCashAdapter.ViewHolder. bind finds each required id in
 * the row view and casts it to TextView, and unbind sets the four fields back to null.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;

public class ApplyCashAdapter$ViewHolder$$ViewBinder<T extends ApplyCashAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A row that lacks any of these ids, or holds a non-TextView under one, fails here with the
   * quoted field name, before getView can write text into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.BankName, "field 'BankName'");
    target.BankName = (TextView) finder.castView(view, R.id.BankName, "field 'BankName'");
    view = (View) finder.findRequiredView(source, R.id.Status, "field 'Status'");
    target.Status = (TextView) finder.castView(view, R.id.Status, "field 'Status'");
    view = (View) finder.findRequiredView(source, R.id.Amount, "field 'Amount'");
    target.Amount = (TextView) finder.castView(view, R.id.Amount, "field 'Amount'");
    view = (View) finder.findRequiredView(source, R.id.CreationTime, "field 'CreationTime'");
    target.CreationTime = (TextView) finder.castView(view, R.id.CreationTime, "field 'CreationTime'");
  }

  @Override public void unbind(T target) {
    target.BankName = null;
    target.Status = null;
    target.Amount = null;
    target.CreationTime = null;
  }
}
