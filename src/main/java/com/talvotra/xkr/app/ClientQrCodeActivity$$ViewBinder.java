/*
 * Generated ButterKnife binder for ClientQrCodeActivity. bind finds each bound view by id, failing
 * through findRequiredView when one is missing, and casts it into the target's field. It also
 * attaches a click listener that forwards androidAndios clicks to toOnClick. unbind nulls the four
 * fields but does not remove that listener.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ClientQrCodeActivity$$ViewBinder<T extends ClientQrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.QRCode, "field 'QRCode'");
    target.QRCode = finder.castView(view, R.id.QRCode, "field 'QRCode'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.androidAndios, "field 'androidAndios' and method 'toOnClick'");
    target.androidAndios = finder.castView(view, R.id.androidAndios, "field 'androidAndios'");
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so a
    // quick double tap toggles the QR code once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toOnClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.QRCode = null;
    target.tv_message = null;
    target.view_dialog_loading = null;
    target.androidAndios = null;
  }
}
