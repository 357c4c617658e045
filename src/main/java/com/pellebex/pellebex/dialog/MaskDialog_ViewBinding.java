/*
 * Finds the image and the two text views of a MaskDialog in a given source view and stores them in
 * the dialog's fields. It also routes their clicks to the dialog's onViewClicked. The views are
 * kept here as well, so unbind can remove the click listeners and drop every reference; unbind may
 * run only once.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class MaskDialog_ViewBinding implements Unbinder {
  private MaskDialog target;

  /**
   * Kept apart from the target's fields so unbind can still reach the views after the target
   * reference is cleared.
   */
  private View mIvImageView;

  private View mTvDescTopView;

  private View mTvDescBottomView;

  public MaskDialog_ViewBinding(MaskDialog target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id. castView then throws if that view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onViewClicked'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    mIvImageView = view;
    // The debouncing listener ignores further clicks for a short moment after one click, so a
    // quick double tap calls dismiss only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc_top, "field 'mTvDescTop' and method 'onViewClicked'");
    target.mTvDescTop = Utils.castView(view, R.id.tv_desc_top, "field 'mTvDescTop'", TextView.class);
    mTvDescTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc_bottom, "field 'mTvDescBottom' and method 'onViewClicked'");
    target.mTvDescBottom = Utils.castView(view, R.id.tv_desc_bottom, "field 'mTvDescBottom'", TextView.class);
    mTvDescBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MaskDialog target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvDescTop = null;
    target.mTvDescBottom = null;

    // Removing the listeners stops later taps from reaching a dialog that is no longer bound.
    mIvImageView.setOnClickListener(null);
    mIvImageView = null;
    mTvDescTopView.setOnClickListener(null);
    mTvDescTopView = null;
    mTvDescBottomView.setOnClickListener(null);
    mTvDescBottomView = null;
  }
}
