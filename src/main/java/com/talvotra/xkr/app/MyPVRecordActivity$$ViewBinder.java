/*
 * Connects MyPVRecordActivity to its layout. bind finds each required view by id, casts it to the
 * field's type and stores it in the activity, then routes clicks on the query button to doQuery.
 * unbind clears the stored fields again.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyPVRecordActivity$$ViewBinder<T extends com.talvotra.xkr.app.MyPVRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the layout lacks the id, so a missing view shows up when
    // the screen is bound rather than later.
    view = finder.findRequiredView(source, R.id.view_list_no_data, "field 'view_list_no_data'");
    target.view_list_no_data = finder.castView(view, R.id.view_list_no_data, "field 'view_list_no_data'");
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.startDate, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.endDate, "field 'endDate'");
    view = finder.findRequiredView(source, R.id.layout_pv_record, "field 'tableLayout'");
    target.tableLayout = finder.castView(view, R.id.layout_pv_record, "field 'tableLayout'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    view = finder.findRequiredView(source, R.id.query, "method 'doQuery'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap starts only one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.doQuery();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listener set in bind stays on the query button.
    target.view_list_no_data = null;
    target.startDate = null;
    target.endDate = null;
    target.tableLayout = null;
    target.view_dialog_loading = null;
  }
}
