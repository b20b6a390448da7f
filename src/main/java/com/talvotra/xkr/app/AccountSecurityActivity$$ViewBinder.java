/*
 * Wires AccountSecurityActivity to its layout for ButterKnife. bind looks up each view by id,
 * casts it into the matching field of the target, and attaches click listeners that forward to
 * doOnClick or doLoginOut. unbind clears the view fields. Because it writes the fields directly,
 * they must stay non-private and their declared types must match the views in the layout.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AccountSecurityActivity$$ViewBinder<T extends com.talvotra.xkr.app.AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_dialog_loading, "field 'view_dialog_loading'");
        target.view_dialog_loading = (LinearLayout) finder.castView(view, R.id.view_dialog_loading, "field 'view_dialog_loading'");
        view = finder.findRequiredView(source, R.id.FullName, "field 'FullName'");
        target.FullName = (TextView) finder.castView(view, R.id.FullName, "field 'FullName'");
        view = finder.findRequiredView(source, R.id.Phone, "field 'Phone'");
        target.Phone = (TextView) finder.castView(view, R.id.Phone, "field 'Phone'");
        view = finder.findRequiredView(source, R.id.IDCard, "field 'IDCard'");
        target.IDCard = (TextView) finder.castView(view, R.id.IDCard, "field 'IDCard'");
        view = finder.findRequiredView(source, R.id.IDCardName, "field 'IDCardName'");
        target.IDCardName = (TextView) finder.castView(view, R.id.IDCardName, "field 'IDCardName'");
        view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
        target.MemberCode = (TextView) finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
        view = finder.findRequiredView(source, R.id.MemberBandName, "field 'MemberBandName'");
        target.MemberBandName = (TextView) finder.castView(view, R.id.MemberBandName, "field 'MemberBandName'");
        view = finder.findRequiredView(source, R.id.layoutPhone, "method 'doOnClick'");
        // DebouncingOnClickListener ignores a repeat click that arrives in quick succession after
        // the previous one, so a double tap opens the target screen only once. The tapped view p0
        // is passed on so doOnClick can switch on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.doOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutIDCard, "method 'doOnClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.doOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutBankCard, "method 'doOnClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.doOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutShippingAddress, "method 'doOnClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.doOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutSettEncrypted, "method 'doOnClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.doOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutUpdateOnePassword, "method 'doOnClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.doOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutUpdateTwoPassword, "method 'doOnClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.doOnClick(p0);
            }
        });
        // The loginOut listener drops the view because doLoginOut takes no argument.
        view = finder.findRequiredView(source, R.id.loginOut, "method 'doLoginOut'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.doLoginOut();
            }
        });
    }

    /**
     * Only the view fields are nulled. The click listeners stay attached to the views and keep a
     * reference to target until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.view_dialog_loading = null;
        target.FullName = null;
        target.Phone = null;
        target.IDCard = null;
        target.IDCardName = null;
        target.MemberCode = null;
        target.MemberBandName = null;
    }
}
