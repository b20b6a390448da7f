/*
 * ButterKnife binder for BankCardListActivity. It stores the list and the loading container in the
 * activity's fields and routes debounced clicks on addBankCard to toAddBankCard. unbind clears
 * only the stored fields.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BankCardListActivity$$ViewBinder<T extends BankCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    target.view_dialog_loading = finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
    // The add button is not kept in a field; only its click handler is attached.
    view = finder.findRequiredView(source, R.id.addBankCard, "method 'toAddBankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddBankCard();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.view_dialog_loading = null;
  }
}
