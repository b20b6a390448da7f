/*
 * Connects NodeMapMembersActivity's annotated fields and its two click handlers to views of the
 * current layout. bind looks up each required view by id, casts it to the field's type and assigns
 * it. It then puts click listeners on the search button, which calls toClick, and on the back
 * control, which calls LeftBack. The activity calls bind once in onCreate and again after each
 * re-inflation in load. Each call therefore replaces all twelve fields and attaches new listeners
 * to the freshly inflated buttons. unbind only nulls the fields.
 */
package com.talvotra.xkr.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NodeMapMembersActivity$$ViewBinder<T extends NodeMapMembersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: an id absent from the layout stops binding with an error naming the
    // field, rather than leaving a null field for load to hit later.
    view = finder.findRequiredView(source, R.id.layout_horizontal_scrollView, "field 'layout_horizontal_scrollView'");
    target.layout_horizontal_scrollView = finder.castView(view, R.id.layout_horizontal_scrollView, "field 'layout_horizontal_scrollView'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edt_search'");
    target.edt_search = finder.castView(view, R.id.edt_search, "field 'edt_search'");
    view = finder.findRequiredView(source, R.id.NodeMapOne, "field 'NodeMapOne'");
    target.NodeMapOne = finder.castView(view, R.id.NodeMapOne, "field 'NodeMapOne'");
    view = finder.findRequiredView(source, R.id.NodeMapTwoLeft, "field 'NodeMapTwoLeft'");
    target.NodeMapTwoLeft = finder.castView(view, R.id.NodeMapTwoLeft, "field 'NodeMapTwoLeft'");
    view = finder.findRequiredView(source, R.id.NodeMapTwoRight, "field 'NodeMapTwoRight'");
    target.NodeMapTwoRight = finder.castView(view, R.id.NodeMapTwoRight, "field 'NodeMapTwoRight'");
    view = finder.findRequiredView(source, R.id.NodeMapThreeLeftLeft, "field 'NodeMapThreeLeftLeft'");
    target.NodeMapThreeLeftLeft = finder.castView(view, R.id.NodeMapThreeLeftLeft, "field 'NodeMapThreeLeftLeft'");
    view = finder.findRequiredView(source, R.id.NodeMapThreeLeftRight, "field 'NodeMapThreeLeftRight'");
    target.NodeMapThreeLeftRight = finder.castView(view, R.id.NodeMapThreeLeftRight, "field 'NodeMapThreeLeftRight'");
    view = finder.findRequiredView(source, R.id.NodeMapThreeRightLeft, "field 'NodeMapThreeRightLeft'");
    target.NodeMapThreeRightLeft = finder.castView(view, R.id.NodeMapThreeRightLeft, "field 'NodeMapThreeRightLeft'");
    view = finder.findRequiredView(source, R.id.NodeMapThreeRightRight, "field 'NodeMapThreeRightRight'");
    target.NodeMapThreeRightRight = finder.castView(view, R.id.NodeMapThreeRightRight, "field 'NodeMapThreeRightRight'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.node_three_left, "field 'node_three_left'");
    target.node_three_left = finder.castView(view, R.id.node_three_left, "field 'node_three_left'");
    view = finder.findRequiredView(source, R.id.node_three_right, "field 'node_three_right'");
    target.node_three_right = finder.castView(view, R.id.node_three_right, "field 'node_three_right'");
    // Lookups for method bindings name the handler in their description, so an error points at
    // toClick rather than at a field.
    view = finder.findRequiredView(source, R.id.btn_search, "method 'toClick'");
    // Debouncing drops a second click that arrives before the first has been handled, so a quick
    // double tap on search starts one load, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is not passed on, because toClick reads the search text itself.
          target.toClick();
        }
      });
    view = finder.findRequiredView(source, R.id.left_back, "method 'LeftBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // LeftBack takes no arguments, so the clicked view is dropped here too.
          target.LeftBack();
        }
      });
  }

  /**
   * The click listeners are not removed here; after unbind the activity must not use these fields,
   * which are null.
   */
  @Override public void unbind(T target) {
    target.layout_horizontal_scrollView = null;
    target.edt_search = null;
    target.NodeMapOne = null;
    target.NodeMapTwoLeft = null;
    target.NodeMapTwoRight = null;
    target.NodeMapThreeLeftLeft = null;
    target.NodeMapThreeLeftRight = null;
    target.NodeMapThreeRightLeft = null;
    target.NodeMapThreeRightRight = null;
    target.view_dialog_loading = null;
    target.node_three_left = null;
    target.node_three_right = null;
  }
}
