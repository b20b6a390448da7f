/*
 * Looks up the QRCode ImageView by id, stores it in the activity when bound, and clears the field
 * again on unbind.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class MyQrCodeActivity$$ViewBinder<T extends com.talvotra.xkr.app.MyQrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.QRCode, "field 'QRCode'");
    target.QRCode = finder.castView(view, R.id.QRCode, "field 'QRCode'");
  }

  @Override
  public void unbind(T target) {
    target.QRCode = null;
  }
}
