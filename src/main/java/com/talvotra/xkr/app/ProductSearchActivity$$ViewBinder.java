/*
 * Wires ProductSearchActivity to its layout: bind stores the et_search field and routes btn_search
 * taps to doSearch, and unbind clears the field again.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProductSearchActivity$$ViewBinder<T extends ProductSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.btn_search, "method 'doSearch'");
    // The debouncing listener drops taps that follow too quickly, so a double tap starts one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSearch();
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_search = null;
  }
}
