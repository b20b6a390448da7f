/*
 * Attaches MyOrderActivity's tab indicator and pager fields to their views and sends clicks on
 * toolbar_back to doBack; unbind clears both fields.
 */
package com.talvotra.xkr.app;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewpagerindicator.TabPageIndicator;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabPageIndicator, "field 'tabPageIndicator'");
    target.tabPageIndicator = finder.castView(view, R.id.tabPageIndicator, "field 'tabPageIndicator'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'doBack'");
    // DebouncingOnClickListener drops a second click that arrives before the main thread's next
    // posted frame, so a double tap does not call doBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  /**
   * Only the two fields are nulled; the click listener stays on the toolbar view.
   */
  @Override public void unbind(T target) {
    target.tabPageIndicator = null;
    target.viewPager = null;
  }
}
