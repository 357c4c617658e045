/*
 * Binds the five tab views and two indicator views of a MainActivity into its fields without
 * installing any click handlers. Listeners must be set by the activity itself, and unbind only
 * nulls these fields.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The tab lookups are untyped and return a plain View with no class check. Only iv_red and
    // ftButton are cast, and iv_red is cast as a TextView.
    target.mCommunityTab = Utils.findRequiredView(source, R.id.communityTab, "field 'mCommunityTab'");
    target.mBookcaseTab = Utils.findRequiredView(source, R.id.bookcaseTab, "field 'mBookcaseTab'");
    target.mHomeTab = Utils.findRequiredView(source, R.id.homeTab, "field 'mHomeTab'");
    target.mMsgTab = Utils.findRequiredView(source, R.id.msgTab, "field 'mMsgTab'");
    target.mMyTab = Utils.findRequiredView(source, R.id.myTab, "field 'mMyTab'");
    target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", TextView.class);
    target.ftButton = Utils.findRequiredViewAsType(source, R.id.ftButton, "field 'ftButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommunityTab = null;
    target.mBookcaseTab = null;
    target.mHomeTab = null;
    target.mMsgTab = null;
    target.mMyTab = null;
    target.iv_red = null;
    target.ftButton = null;
  }
}
