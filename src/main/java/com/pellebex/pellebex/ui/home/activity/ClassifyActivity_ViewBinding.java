/*
 * Wires ClassifyActivity's header, content frame and three buttons to its fields, and sends taps
 * on all three buttons to one onViewClicked(View) method, which gets the tapped view so it can
 * tell the buttons apart. The constructor looks up each view in a source view and throws if any is
 * missing or has the wrong type. unbind() later drops both the field references and the click
 * listeners, and a second call throws.
 */
package com.pellebex.pellebex.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  /**
   * Each button is also kept here so unbind() can still detach its listener after the activity's
   * own field has been nulled.
   */
  private View view7f0900ec;

  private View view7f0900da;

  private View view7f0900d5;

  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target) {
    // Searches the whole window through the decor view, so the content layout must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", HeadView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    // Fetched untyped first so the same view can be cast into the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_tag, "field 'mBtnTag' and method 'onViewClicked'");
    target.mBtnTag = Utils.castView(view, R.id.btn_tag, "field 'mBtnTag'", Button.class);
    view7f0900ec = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs, so a fast
    // double tap on a button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pic, "field 'mBtnPic' and method 'onViewClicked'");
    target.mBtnPic = Utils.castView(view, R.id.btn_pic, "field 'mBtnPic'", Button.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine, "field 'mBtnMine' and method 'onViewClicked'");
    target.mBtnMine = Utils.castView(view, R.id.btn_mine, "field 'mBtnMine'", Button.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mFlContent = null;
    target.mBtnTag = null;
    target.mBtnPic = null;
    target.mBtnMine = null;

    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
