/*
 * Finds the order-submit screen's views and stores them in ShoppingSubmitActivity's fields: add
 * and reduce controls, count and total text, location, the sure button and the feedback input.
 * unbind() nulls the same seven fields and may run only once. No listeners are attached in this
 * binding.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class ShoppingSubmitActivity_ViewBinding implements Unbinder {
  private ShoppingSubmitActivity target;

  @UiThread
  public ShoppingSubmitActivity_ViewBinding(ShoppingSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingSubmitActivity_ViewBinding(ShoppingSubmitActivity target, View source) {
    this.target = target;

    // add, reduce, location and sure are bound as plain View, so the layout may use any widget
    // type for them.
    target.add = Utils.findRequiredView(source, R.id.add, "field 'add'");
    target.reduce = Utils.findRequiredView(source, R.id.reduce, "field 'reduce'");
    // countText, totalText and feedback are type-checked, and each throws IllegalStateException if
    // its id holds a different kind of view.
    target.countText = Utils.findRequiredViewAsType(source, R.id.count, "field 'countText'", TextView.class);
    target.location = Utils.findRequiredView(source, R.id.location, "field 'location'");
    target.sure = Utils.findRequiredView(source, R.id.sure_btn, "field 'sure'");
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalText'", TextView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingSubmitActivity target = this.target;
    // A second unbind() throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
    target.reduce = null;
    target.countText = null;
    target.location = null;
    target.sure = null;
    target.totalText = null;
    target.feedback = null;
  }
}
