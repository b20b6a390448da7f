/*
 * Binds ClipImageActivity to its layout. bind stores the crop view in clipViewLayout and sends the
 * cancel and OK buttons to doCancel and doOk; unbind clears the field. findRequiredView throws
 * when an id is missing, so the layout must hold all three ids.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ClipImageActivity$$ViewBinder<T extends ClipImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clipViewLayout, "field 'clipViewLayout'");
    target.clipViewLayout = finder.castView(view, R.id.clipViewLayout, "field 'clipViewLayout'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'doCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'doOk'");
    // DebouncingOnClickListener ignores further taps until the first one has been handled, so a
    // burst of taps on OK runs doOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOk();
      }
    });
  }

  @Override public void unbind(T target) {
    target.clipViewLayout = null;
  }
}
