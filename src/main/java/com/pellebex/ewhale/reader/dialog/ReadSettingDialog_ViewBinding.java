/*
 * Connects a ReadSettingDialog to its inflated layout. The constructor looks up fifteen views
 * under source by id, stores each one in the matching target field, and gives five LinearLayout
 * rows a click listener that forwards to target.onViewClicked. The five clickable rows are also
 * held here so unbind can detach their listeners. unbind may run only once: it nulls every target
 * field, then clears the listeners and the held row references.
 */
package com.pellebex.ewhale.reader.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class ReadSettingDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReadSettingDialog target;

  /**
   * Each row view is kept only so unbind can remove the listener installed on it; the row is also
   * reachable through target, but unbind clears that field before it reaches the listeners.
   */
  private View landscapeClickView;

  private View volumeClickView;

  private View leftAndRightClickView;

  private View portraitClickView;

  private View upAndDownClickView;

  public ReadSettingDialog_ViewBinding(ReadSettingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and its message uses the field and
    // method names given in the description string, so a layout without this row cannot be bound
    // at all.
    view = Utils.findRequiredView(source, R.id.ll_landscape, "field 'mLlLandscape' and method 'onViewClicked'");
    target.mLlLandscape = Utils.castView(view, R.id.ll_landscape, "field 'mLlLandscape'", LinearLayout.class);
    landscapeClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once. Every row shares the same target method, which must tell the
    // rows apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_volume, "field 'mLlVolume' and method 'onViewClicked'");
    target.mLlVolume = Utils.castView(view, R.id.ll_volume, "field 'mLlVolume'", LinearLayout.class);
    volumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left_and_right, "field 'mLlLeftAndRight' and method 'onViewClicked'");
    target.mLlLeftAndRight = Utils.castView(view, R.id.ll_left_and_right, "field 'mLlLeftAndRight'", LinearLayout.class);
    leftAndRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text and icon views get no listener. findRequiredViewAsType both finds and casts each
    // one, and fails if the view is absent or of another type.
    target.mTvLandscape = Utils.findRequiredViewAsType(source, R.id.tv_landscape, "field 'mTvLandscape'", TextView.class);
    target.mIvLandscape = Utils.findRequiredViewAsType(source, R.id.iv_landscape, "field 'mIvLandscape'", ImageView.class);
    target.mTvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
    target.mIvVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'mIvVolume'", ImageView.class);
    target.mTvLeftAndRight = Utils.findRequiredViewAsType(source, R.id.tv_left_and_right, "field 'mTvLeftAndRight'", TextView.class);
    target.mIvLeftAndRight = Utils.findRequiredViewAsType(source, R.id.iv_left_and_right, "field 'mIvLeftAndRight'", ImageView.class);
    target.mTvPortrait = Utils.findRequiredViewAsType(source, R.id.tv_portrait, "field 'mTvPortrait'", TextView.class);
    target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvPortrait'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_portrait, "field 'mLlPortrait' and method 'onViewClicked'");
    target.mLlPortrait = Utils.castView(view, R.id.ll_portrait, "field 'mLlPortrait'", LinearLayout.class);
    portraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvUpAndDown = Utils.findRequiredViewAsType(source, R.id.tv_up_and_down, "field 'mTvUpAndDown'", TextView.class);
    target.mIvUpAndDown = Utils.findRequiredViewAsType(source, R.id.iv_up_and_down, "field 'mIvUpAndDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_up_and_down, "field 'mLlUpAndDown' and method 'onViewClicked'");
    target.mLlUpAndDown = Utils.castView(view, R.id.ll_up_and_down, "field 'mLlUpAndDown'", LinearLayout.class);
    upAndDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and then nulling it first makes a repeated call throw instead of clearing the
    // fields twice.
    ReadSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLandscape = null;
    target.mLlVolume = null;
    target.mLlLeftAndRight = null;
    target.mTvLandscape = null;
    target.mIvLandscape = null;
    target.mTvVolume = null;
    target.mIvVolume = null;
    target.mTvLeftAndRight = null;
    target.mIvLeftAndRight = null;
    target.mTvPortrait = null;
    target.mIvPortrait = null;
    target.mLlPortrait = null;
    target.mTvUpAndDown = null;
    target.mIvUpAndDown = null;
    target.mLlUpAndDown = null;

    // The anonymous listeners capture target, so removing them keeps the row views from holding on
    // to the dialog.
    landscapeClickView.setOnClickListener(null);
    landscapeClickView = null;
    volumeClickView.setOnClickListener(null);
    volumeClickView = null;
    leftAndRightClickView.setOnClickListener(null);
    leftAndRightClickView = null;
    portraitClickView.setOnClickListener(null);
    portraitClickView = null;
    upAndDownClickView.setOnClickListener(null);
    upAndDownClickView = null;
  }
}
