/*
 * Connects SetupActivity to its layout. bind finds each required view by id, stores the checkbox
 * and cache label in the activity's fields, and gives the checkbox and the three click targets
 * listeners that all call toClick with the tapped view. unbind clears only the two stored fields.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SetupActivity$$ViewBinder<T extends SetupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method and is used in the error raised when no
    // view has this id.
    view = finder.findRequiredView(source, R.id.check_new_version, "field 'check_new_version' and method 'toClick'");
    target.check_new_version = finder.castView(view, R.id.check_new_version, "field 'check_new_version'");
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap runs
    // toClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cache_data, "field 'tv_cache_data'");
    target.tv_cache_data = finder.castView(view, R.id.tv_cache_data, "field 'tv_cache_data'");
    view = finder.findRequiredView(source, R.id.layout_clear_cache, "method 'toClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_client_qr_code, "method 'toClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.VersionCheck, "method 'toClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.check_new_version = null;
    target.tv_cache_data = null;
  }
}
