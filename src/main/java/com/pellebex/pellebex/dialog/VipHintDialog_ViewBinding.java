/*
 * Binds a VipHintDialog. The title and content text, the left and right buttons and a close image
 * are looked up by id and written into the dialog, and the three clickable views report to its
 * onViewClicked. The one-argument constructor searches the dialog's window decor view, and the
 * other searches a root the caller gives. unbind nulls the five fields, detaches the three
 * listeners and throws if run again.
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

public class VipHintDialog_ViewBinding implements Unbinder {
  private VipHintDialog target;

  /**
   * The three views that received click listeners, kept so unbind can clear them.
   */
  private View leftListenerView;
  private View rightListenerView;
  private View closeListenerView;

  public VipHintDialog_ViewBinding(VipHintDialog dialog) {
    // The layout must already be set in the dialog's window, since every lookup below is required
    // and throws if its id is absent.
    this(dialog, dialog.getWindow().getDecorView());
  }

  public VipHintDialog_ViewBinding(final VipHintDialog target, View view) {
    this.target = target;

    // Text-only views are looked up without a listener, so unbind has only their fields to clear.
    target.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view1 = Utils.findRequiredView(view, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked'");
    target.mBtnLeft = Utils.castView(view1, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    leftListenerView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view2, R.id.btn_right, "field 'mBtnRight'", Button.class);
    rightListenerView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The error text for this lookup names the field ivClose, matching the field's actual name
    // without the m prefix the others use.
    View view3 = Utils.findRequiredView(view, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view3, R.id.ivClose, "field 'ivClose'", ImageView.class);
    closeListenerView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VipHintDialog target = this.target;
    // Rejects a second unbind, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.ivClose = null;

    // Only the clickable views need their listeners cleared; the text fields were already nulled
    // above.
    leftListenerView.setOnClickListener(null);
    leftListenerView = null;
    rightListenerView.setOnClickListener(null);
    rightListenerView = null;
    closeListenerView.setOnClickListener(null);
    closeListenerView = null;
  }
}
