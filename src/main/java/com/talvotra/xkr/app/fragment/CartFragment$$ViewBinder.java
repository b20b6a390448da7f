/*
 * ButterKnife binder that fills CartFragment's view fields from its inflated layout and attaches
 * the three click handlers. On unbind it clears those fields again.
 */
package com.talvotra.xkr.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvotra.xkr.app.R;

public class CartFragment$$ViewBinder<T extends com.talvotra.xkr.app.fragment.CartFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error. castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.check_and_delete, "field 'check_and_delete'");
    target.check_and_delete = finder.castView(view, R.id.check_and_delete, "field 'check_and_delete'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    target.viewDialogLoading = finder.castView(view, R.id.view_dialog_loading, "field 'viewDialogLoading'");
    view = finder.findRequiredView(source, R.id.select_all_1, "field 'checkedAll'");
    target.checkedAll = finder.castView(view, R.id.select_all_1, "field 'checkedAll'");
    view = finder.findRequiredView(source, R.id.delete_from_cart, "field 'deleteFromCart'");
    target.deleteFromCart = finder.castView(view, R.id.delete_from_cart, "field 'deleteFromCart'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'total_price'");
    target.total_price = finder.castView(view, R.id.total_price, "field 'total_price'");
    view = finder.findRequiredView(source, R.id.total_pv, "field 'total_pv'");
    target.total_pv = finder.castView(view, R.id.total_pv, "field 'total_pv'");
    view = finder.findRequiredView(source, R.id.layout_cart_no_data, "field 'layout_cart_no_data'");
    target.layout_cart_no_data = finder.castView(view, R.id.layout_cart_no_data, "field 'layout_cart_no_data'");
    // The Refresh handler passes the clicked view because doOperation switches on its id. The next
    // and CartToShop handlers call methods that take no argument.
    view = finder.findRequiredView(source, R.id.Refresh, "method 'doOperation'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished
    // posting, so a quick double tap does not start two refreshes.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.doOperation(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.next, "method 'toNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.toNext(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.CartToShop, "method 'toCartToShopOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.toCartToShopOnClick(
          );
        }
      });
  }

  /**
   * Only the bound fields are nulled and the click listeners stay on the views. CartFragment's
   * onPostExecute checks for listView becoming null here to detect that its views are gone.
   */
  @Override
  public void unbind(T target) {
    target.check_and_delete = null;
    target.listView = null;
    target.viewDialogLoading = null;
    target.checkedAll = null;
    target.deleteFromCart = null;
    target.total_price = null;
    target.total_pv = null;
    target.layout_cart_no_data = null;
  }
}
