/*
 * Connects RewordBookDialog's image, text views and next button to its fields. It wires debounced
 * taps on the description, next and cancel views into the shared onViewClicked(View). unbind
 * reverses both steps and can only run once.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class RewordBookDialog_ViewBinding implements Unbinder {
  private RewordBookDialog target;

  /**
   * The three views are kept here because unbind nulls the target's fields but still has to remove
   * each click listener.
   */
  private View descView;

  private View nextView;

  private View cancelView;

  public RewordBookDialog_ViewBinding(RewordBookDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'mIvImage'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    View view;
    // The description is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc' and method 'onViewClicked'");
    target.mTvDesc = Utils.castView(view, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel has no field in the dialog, only a handler, so this reference is the only one unbind
    // can use to detach it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The same one-shot guard as the other bindings: a second call throws before anything is
    // nulled.
    RewordBookDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mIvImage and mTvName are nulled along with the rest, so init must not run after unbind.
    target.mTvTitle = null;
    target.mIvImage = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mBtnNext = null;

    descView.setOnClickListener(null);
    descView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    // Each of the three stored views loses its listener, cancel included, although it never had a
    // field on the target.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
