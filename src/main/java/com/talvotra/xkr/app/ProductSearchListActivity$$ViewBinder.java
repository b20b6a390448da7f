/*
 * Connects ProductSearchListActivity's annotated fields and its click handler to views in the
 * inflated layout. bind looks up each required view by id and casts it into the matching field. It
 * routes clicks on back, layout_search and search to the single toOnClick method, which tells them
 * apart by view id. unbind clears the view fields so the activity no longer holds them.
 */
package com.talvotra.xkr.app;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProductSearchListActivity$$ViewBinder<T extends ProductSearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, so the three fields are
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.back, "method 'toOnClick'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap does not run toOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_search, "method 'toOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "method 'toOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_search = null;
    target.swipeRefresh = null;
    target.webView = null;
  }
}
