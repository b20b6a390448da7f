/*
 * Wires FirstFragment's layout to the fragment. bind looks up four views by id, casts them into
 * the target's fields, and attaches debounced click listeners that call onBackClick and toClick.
 * unbind clears those fields again. bind runs from ButterKnife.bind in onCreateView and unbind
 * from ButterKnife.unbind in onDestroyView, so the fields hold views only between those two calls.
 */
package com.talvotra.xkr.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvotra.xkr.app.R;

public class FirstFragment$$ViewBinder<T extends com.talvotra.xkr.app.fragment.FirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted description in its message, if the layout has no
    // view with this id, so every id looked up here must exist in fragment_first.
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.layout_title_detail, "field 'layout_title_detail'");
    target.layout_title_detail = finder.castView(view, R.id.layout_title_detail, "field 'layout_title_detail'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_title = finder.castView(view, R.id.layout_title, "field 'layout_title'");
    view = finder.findRequiredView(source, R.id.img_left, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
    // The search, message and QR-code views share one handler; each listener passes the clicked
    // view p0 so toClick can branch on its id.
    view = finder.findRequiredView(source, R.id.layout_search, "method 'toClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_message, "method 'toClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_qrCode, "method 'toClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toClick(p0);
        }
      });
  }

  /**
   * Only the four view fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.swipeRefresh = null;
    target.webView = null;
    target.layout_title_detail = null;
    target.layout_title = null;
  }
}
