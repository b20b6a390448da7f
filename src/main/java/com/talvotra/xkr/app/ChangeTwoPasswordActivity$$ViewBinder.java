/*
 * Binds ChangeTwoPasswordActivity's old, new and repeat password fields by id and casts them to
 * EditText. It also attaches a debounced click handler on btnSave that calls setPassword. unbind
 * clears the three fields.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChangeTwoPasswordActivity$$ViewBinder<T extends ChangeTwoPasswordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.oldPassword, "field 'oldPassword'");
        target.oldPassword = (EditText) finder.castView(view, R.id.oldPassword, "field 'oldPassword'");
        view = finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
        target.newPassword = (EditText) finder.castView(view, R.id.newPassword, "field 'newPassword'");
        view = finder.findRequiredView(source, R.id.repeatPassword, "field 'repeatPassword'");
        target.repeatPassword = (EditText) finder.castView(view, R.id.repeatPassword, "field 'repeatPassword'");
        // The view is required because it carries the handler, even though no field stores it.
        view = finder.findRequiredView(source, R.id.btnSave, "method 'setPassword'");
        // Debouncing drops rapid repeat taps, so setPassword is not started twice by one quick
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setPassword();
            }
        });
    }

    /**
     * Only the three EditText references are reset.
     */
    @Override public void unbind(T target) {
        target.oldPassword = null;
        target.newPassword = null;
        target.repeatPassword = null;
    }
}
