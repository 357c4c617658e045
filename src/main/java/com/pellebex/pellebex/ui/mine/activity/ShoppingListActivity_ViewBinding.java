/*
 * Looks up the three views that the activity's @BindView fields name, by layout id, and assigns
 * them to those fields. unbind sets them back to null and clears its target.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;

public class ShoppingListActivity_ViewBinding implements Unbinder {
  private ShoppingListActivity target;

  public ShoppingListActivity_ViewBinding(ShoppingListActivity target) {
    // With no root view given, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingListActivity_ViewBinding(ShoppingListActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewPager'", ViewPager.class);
    target.mRight = Utils.findRequiredView(source, R.id.right, "field 'mRight'");
  }

  @Override
  public void unbind() {
    ShoppingListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRight = null;
  }
}
