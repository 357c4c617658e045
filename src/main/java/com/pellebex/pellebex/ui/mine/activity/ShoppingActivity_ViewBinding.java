/*
 * Binds ShoppingActivity's recycler view and its dataView and content views from a root view, and
 * sets all three fields back to null in unbind.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // Defaults the search root to the window's decor view, so every view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingActivity_ViewBinding(ShoppingActivity target, View source) {
    this.target = target;

    // All three lookups are required, so a missing id throws at bind time instead of leaving a
    // null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.dataView = Utils.findRequiredView(source, R.id.data_view, "field 'dataView'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  public void unbind() {
    ShoppingActivity target = this.target;
    // The target is nulled after the check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.dataView = null;
    target.content = null;
  }
}
