/*
 * Connects MainActivity to its layout through ButterKnife by looking up the radio group and its
 * four tab buttons in the source and storing them in the activity's fields. unbind sets the same
 * five fields back to null. No listeners are attached here; MainActivity wires the group's change
 * listener itself.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error quoting the description if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rb_first, "field 'rb_first'");
    target.rb_first = finder.castView(view, R.id.rb_first, "field 'rb_first'");
    view = finder.findRequiredView(source, R.id.rb_classification, "field 'rb_classification'");
    target.rb_classification = finder.castView(view, R.id.rb_classification, "field 'rb_classification'");
    view = finder.findRequiredView(source, R.id.rb_cart, "field 'rb_cart'");
    target.rb_cart = finder.castView(view, R.id.rb_cart, "field 'rb_cart'");
    view = finder.findRequiredView(source, R.id.rb_mine, "field 'rb_mine'");
    target.rb_mine = finder.castView(view, R.id.rb_mine, "field 'rb_mine'");
  }

  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.rb_first = null;
    target.rb_classification = null;
    target.rb_cart = null;
    target.rb_mine = null;
  }
}
