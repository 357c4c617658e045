/*
 * Binds ShuJiaRankActivity's header, tab strip and pager, found by the ids head, tab_layout and
 * view_pager. unbind() clears the same three fields and may run only once.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public class ShuJiaRankActivity_ViewBinding implements Unbinder {
  private ShuJiaRankActivity target;

  @UiThread
  public ShuJiaRankActivity_ViewBinding(ShuJiaRankActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuJiaRankActivity_ViewBinding(ShuJiaRankActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched type throws IllegalStateException here, before the activity can
    // touch a null field.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", HeadView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuJiaRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() fail at the check above.
    this.target = null;

    target.mHead = null;
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
