/*
 * Connects OrderFromActivity's view fields and click handlers to the inflated layout. bind looks
 * up each required view by id, casts it into the matching field, and attaches debounced listeners
 * that call select, selectAddress, toSave and selectProduct. unbind clears the stored view fields
 * afterwards; the listeners stay attached to the views themselves.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over OrderFromActivity subtypes; every listener captures target and calls its method
 * directly.
 */
public class OrderFromActivity$$ViewBinder<T extends OrderFromActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails the bind when the id is absent from the layout, and the
        // description string names the field and method in that error.
        View viewOrderType = (View)finder.findRequiredView(source, R.id.OrderType, "field 'OrderType' and method 'select'");
        target.OrderType = (TextView)finder.castView(viewOrderType, R.id.OrderType, "field 'OrderType'");
        // The debouncing listener ignores repeat taps that arrive before the previous click is
        // handled, which limits duplicate handler calls.
        viewOrderType.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.select();
            }
        });

        View viewproductlist = (View)finder.findRequiredView(source, R.id.layout_product_list, "field 'layout_product_list'");
        target.layout_product_list = (LinearLayout)finder.castView(viewproductlist, R.id.layout_product_list, "field 'layout_product_list'");

        View viewdialogloading = (View)finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
        target.view_dialog_loading = (LinearLayout)finder.castView(viewdialogloading, R.id.view_dialog_loading, "field 'view_dialog_loading'");

        View viewNameAndPhone = (View)finder.findRequiredView(source, R.id.NameAndPhone, "field 'NameAndPhone'");
        target.NameAndPhone = (TextView)finder.castView(viewNameAndPhone, R.id.NameAndPhone, "field 'NameAndPhone'");

        View viewAddress = (View)finder.findRequiredView(source, R.id.Address, "field 'Address'");
        target.Address = (TextView)finder.castView(viewAddress, R.id.Address, "field 'Address'");

        View viewPrice = (View)finder.findRequiredView(source, R.id.Price, "field 'Price'");
        target.Price = (TextView)finder.castView(viewPrice, R.id.Price, "field 'Price'");

        View viewFreight = (View)finder.findRequiredView(source, R.id.Freight, "field 'Freight'");
        target.Freight = (TextView)finder.castView(viewFreight, R.id.Freight, "field 'Freight'");

        View viewTotalPrice = (View)finder.findRequiredView(source, R.id.TotalPrice, "field 'TotalPrice'");
        target.TotalPrice = (TextView)finder.castView(viewTotalPrice, R.id.TotalPrice, "field 'TotalPrice'");

        // These three views are only given listeners, not stored, so unbind has nothing to clear
        // for them.
        View cartaddressview = (View)finder.findRequiredView(source, R.id.layout_cart_address, "method 'selectAddress'");

        cartaddressview.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.selectAddress();
            }
        });

        View nextview = (View)finder.findRequiredView(source, R.id.next, "method 'toSave'");

        nextview.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.toSave();
            }
        });


        View selectview = (View)finder.findRequiredView(source, R.id.select_product, "method 'selectProduct'");

        selectview.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.selectProduct();
            }
        });
    }

    @Override
    public void unbind(T target) {

        // Nulling the fields releases the views; any handler that touches them after unbind would
        // then meet null.
        target.OrderType = null;
        target.layout_product_list = null;
        target.view_dialog_loading = null;
        target.NameAndPhone = null;
        target.Address = null;
        target.Price = null;
        target.Freight = null;
        target.TotalPrice = null;

    }

}
