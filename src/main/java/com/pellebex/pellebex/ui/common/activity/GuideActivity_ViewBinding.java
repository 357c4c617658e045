/*
 * Binds a GuideActivity's views by storing a flexbox container, an OK button, a tag row, a home
 * layout and a background image on the activity. Only the OK button gets a click handler, which
 * forwards to onViewClicked. unbind reverses this by nulling each field and removing that
 * listener.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pellebex.pellebex.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view7f0900d8;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another class, so a layout mismatch surfaces here at bind
    // time.
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    // Held so unbind can still reach the button to remove its listener after btnOk is nulled on
    // the activity.
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llBiaoqian'", LinearLayout.class);
    target.rlhome = Utils.findRequiredViewAsType(source, R.id.rlhome, "field 'rlhome'", RelativeLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
    target.btnOk = null;
    target.llBiaoqian = null;
    target.rlhome = null;
    target.ivBackground = null;

    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
  }
}
