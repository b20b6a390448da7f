/*
 * Binds the nine views of a RecommendSelectProductsAdapter row to its ViewHolder, and nulls them
 * again on unbind. They include the select Button, the decrease and increase controls and the
 * editable count field. This row has no tv_count view; the layout must instead supply a select
 * view that is a Button.
 */
package com.talvotra.xkr.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvotra.xkr.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RecommendSelectProductsAdapter$ViewHolder$$ViewBinder<T extends RecommendSelectProductsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. The first missing id or wrong view type stops binding with an
   * error naming that field, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.ProductName, "field 'ProductName'");
    target.ProductName = finder.castView(view, R.id.ProductName, "field 'ProductName'");
    view = finder.findRequiredView(source, R.id.ProductNo, "field 'ProductNo'");
    target.ProductNo = finder.castView(view, R.id.ProductNo, "field 'ProductNo'");
    view = finder.findRequiredView(source, R.id.ProductPV, "field 'ProductPV'");
    target.ProductPV = finder.castView(view, R.id.ProductPV, "field 'ProductPV'");
    view = finder.findRequiredView(source, R.id.ProductPrice, "field 'ProductPrice'");
    target.ProductPrice = finder.castView(view, R.id.ProductPrice, "field 'ProductPrice'");
    view = finder.findRequiredView(source, R.id.decrease, "field 'decrease'");
    target.decrease = finder.castView(view, R.id.decrease, "field 'decrease'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.increase, "field 'increase'");
    target.increase = finder.castView(view, R.id.increase, "field 'increase'");
    view = finder.findRequiredView(source, R.id.select, "field 'select'");
    target.select = finder.castView(view, R.id.select, "field 'select'");
  }

  /**
   * Clears the same nine fields that bind sets, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.ProductName = null;
    target.ProductNo = null;
    target.ProductPV = null;
    target.ProductPrice = null;
    target.decrease = null;
    target.count = null;
    target.increase = null;
    target.select = null;
  }
}
