/*
 * Binds ChangeOnePasswordActivity's three password EditText fields by id. It also attaches a click
 * listener on btnSave that calls setPassword. unbind clears the three fields.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChangeOnePasswordActivity$$ViewBinder<T extends ChangeOnePasswordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.oldPassword, "field 'oldPassword'");
        target.oldPassword = (EditText) finder.castView(view, R.id.oldPassword, "field 'oldPassword'");
        view = finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
        target.newPassword = (EditText) finder.castView(view, R.id.newPassword, "field 'newPassword'");
        view = finder.findRequiredView(source, R.id.repeatPassword, "field 'repeatPassword'");
        target.repeatPassword = (EditText) finder.castView(view, R.id.repeatPassword, "field 'repeatPassword'");
        // btnSave has no field; its view is looked up only to attach the handler, so a layout
        // without it fails here.
        view = finder.findRequiredView(source, R.id.btnSave, "method 'setPassword'");
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap does not
        // start two password requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setPassword();
            }
        });
    }

    /**
     * Only the field references are cleared here.
     */
    @Override public void unbind(T target) {
        target.oldPassword = null;
        target.newPassword = null;
        target.repeatPassword = null;
    }
}
