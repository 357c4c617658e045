/*
 * Wires a BigPhotoActivity to its layout by storing the pager, page label and two buttons in the
 * activity's fields and sending clicks on both buttons to onViewClicked. Create it after the
 * content view is set, and call unbind exactly once when the views go away. The saved handles let
 * unbind detach the listeners it installed.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class BigPhotoActivity_ViewBinding implements Unbinder {
  private BigPhotoActivity target;

  private View view7f0900c2;

  private View view7f0900e4;

  @UiThread
  public BigPhotoActivity_ViewBinding(BigPhotoActivity target) {
    // The window's decor view is the search root, so setContentView must already have run or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPhotoActivity_ViewBinding(final BigPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    view7f0900c2 = view;
    // DebouncingOnClickListener drops further clicks until the next main-thread frame, so a double
    // tap calls onViewClicked once. Both buttons share that handler, which gets the clicked view
    // to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPhotoActivity target = this.target;
    // A second unbind throws here. Nulling target before anything else ensures that check trips
    // even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBtnBack = null;
    target.mTvPage = null;
    target.mBtnSave = null;

    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
  }
}
