/*
 * Connects AutoReadDialog's annotated fields and click handler to the views under a given layout
 * root. Each required view is looked up by id, cast to its field type and stored on the target,
 * and the three buttons get debouncing click listeners that call onViewClicked. unbind reverses
 * this once, clearing the fields and listeners, and a second call throws.
 */
package com.pellebex.ewhale.reader.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class AutoReadDialog_ViewBinding implements Unbinder {
  private AutoReadDialog target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  private View tvSlowView;
  private View tvFastView;
  private View tvStopView;

  public AutoReadDialog_ViewBinding(AutoReadDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_slow, "field 'mTvSlow' and method 'onViewClicked'");
    target.mTvSlow = Utils.castView(view, R.id.tv_slow, "field 'mTvSlow'", TextView.class);
    tvSlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_fast, "field 'mTvFast' and method 'onViewClicked'");
    target.mTvFast = Utils.castView(view, R.id.tv_fast, "field 'mTvFast'", TextView.class);
    tvFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'mTvStop' and method 'onViewClicked'");
    target.mTvStop = Utils.castView(view, R.id.tv_stop, "field 'mTvStop'", TextView.class);
    tvStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoReadDialog target = this.target;
    // target is cleared before anything else so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSlow = null;
    target.mSeekBar = null;
    target.mTvFast = null;
    target.mTvStop = null;

    tvSlowView.setOnClickListener(null);
    tvSlowView = null;
    tvFastView.setOnClickListener(null);
    tvFastView = null;
    tvStopView.setOnClickListener(null);
    tvStopView = null;
  }
}
