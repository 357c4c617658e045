/*
 * Fills HistoryUI's view pager, tab layout and head view from a root view, failing at bind time if
 * any id is missing or has another type, and nulls the three fields again on unbind.
 */
package com.pellebex.ewhale.ui;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;
import com.pellebex.qmlibrary.widget.HeadView;

/**
 * Butter Knife binder for HistoryUI: fills its view fields.
 */
public class HistoryUI_ViewBinding implements Unbinder {
  private HistoryUI target;

  /**
   * The root is the window decor view, so call this after the content view is set.
   */
  public HistoryUI_ViewBinding(HistoryUI target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryUI_ViewBinding(final HistoryUI target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", HeadView.class);
  }

  @Override
  public void unbind() {
    HistoryUI target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.head = null;
  }
}
