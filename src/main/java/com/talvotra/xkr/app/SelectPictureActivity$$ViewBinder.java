/*
 * Binds the grid view of SelectPictureActivity to its gridView field; findRequiredView fails with
 * the given description if the layout lacks it, and unbind sets the field back to null.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;

public class SelectPictureActivity$$ViewBinder<T extends SelectPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
  }
}
