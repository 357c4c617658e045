/*
 * Binds TagActivity's header, tab layout and pager using the same ids (head, tab_layout,
 * view_pager) that ShuJiaRankActivity's binding uses. unbind() clears all three fields once and
 * throws on a repeat call.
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

public class TagActivity_ViewBinding implements Unbinder {
  private TagActivity target;

  @UiThread
  public TagActivity_ViewBinding(TagActivity target) {
    // The decor view covers the full window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagActivity_ViewBinding(TagActivity target, View source) {
    this.target = target;

    // Missing ids or wrong view types throw IllegalStateException here rather than leaving null
    // fields.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", HeadView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind() fails at the check above.
    this.target = null;

    target.mHead = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
