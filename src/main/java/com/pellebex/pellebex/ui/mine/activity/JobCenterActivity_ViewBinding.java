/*
 * Binds JobCenterActivity's five view fields by id, and sends clicks on both buttons to
 * onViewClicked through debouncing listeners. The two button views are also kept in fields of
 * their own, so unbind can detach those listeners after clearing the activity's fields. A second
 * unbind throws.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class JobCenterActivity_ViewBinding implements Unbinder {
  private JobCenterActivity target;

  /**
   * Held only so unbind can remove the click listener installed on it.
   */
  private View mTvCompletedView;

  private View mTvSubmitView;

  @UiThread
  public JobCenterActivity_ViewBinding(JobCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobCenterActivity_ViewBinding(final JobCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    // Looked up untyped first so the same view serves as both the typed field and the click
    // source; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_completed, "field 'mTvCompleted' and method 'onViewClicked'");
    target.mTvCompleted = Utils.castView(view, R.id.tv_completed, "field 'mTvCompleted'", Button.class);
    mTvCompletedView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", Button.class);
    mTvSubmitView = view;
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
    JobCenterActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvDescription = null;
    target.mTvCompleted = null;
    target.mTvSubmit = null;

    // Removing the listeners stops the views from calling onViewClicked on the unbound activity.
    mTvCompletedView.setOnClickListener(null);
    mTvCompletedView = null;
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
  }
}
