/*
 * Binds the ShoppingListActivity's tab layout, view pager and right button by view id when it is
 * constructed. unbind clears those fields and then the target, so a second unbind call throws.
 */
package com.pellebex.pellebex.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class ShoppingListActivity_ViewBinding<T extends ShoppingListActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already released.
   */
  protected T target;

  @UiThread
  public ShoppingListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewPager'", ViewPager.class);
    target.mRight = Utils.findRequiredView(source, R.id.right, "field 'mRight'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRight = null;

    this.target = null;
  }
}
