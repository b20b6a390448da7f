/*
 * Wires UpgradeActivity to its layout. bind looks up each required view in source and casts it
 * into the matching target field. It gives the band row and the save button debouncing click
 * listeners that call selectMemberBand and toSaveAndPay.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UpgradeActivity$$ViewBinder<T extends UpgradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.memberCode, "field 'memberCode'");
    target.memberCode = finder.castView(view, R.id.memberCode, "field 'memberCode'");
    view = finder.findRequiredView(source, R.id.memberBand, "field 'memberBand'");
    target.memberBand = finder.castView(view, R.id.memberBand, "field 'memberBand'");
    // A required lookup, so a layout without this id fails at bind time rather than on the first
    // click.
    view = finder.findRequiredView(source, R.id.layout_memberBand, "method 'selectMemberBand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectMemberBand();
      }
    });
    view = finder.findRequiredView(source, R.id.SaveAndPay, "method 'toSaveAndPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSaveAndPay();
      }
    });
  }

  /**
   * Clears only the two view fields; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.memberCode = null;
    target.memberBand = null;
  }
}
