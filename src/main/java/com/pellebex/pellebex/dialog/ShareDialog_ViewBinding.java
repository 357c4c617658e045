/*
 * Looks up each of ShareDialog's nine bound views by id in a source view and stores them in its
 * package-private fields, and unbind nulls them again. The one-argument constructor searches the
 * window's decor view; ButterKnife.bind(this) in ShareDialog reaches it.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a wrong view type fails here instead of leaving
    // a null field. The quoted text names the field in that failure.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // No type check is made because the field is declared as a plain View.
    target.mButtonLayout = Utils.findRequiredView(source, R.id.button_layout, "field 'mButtonLayout'");
    target.mLeftButton = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'mLeftButton'", Button.class);
    target.mRightButton = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightButton'", Button.class);
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mWechat'", TextView.class);
    target.mFriendCycle = Utils.findRequiredViewAsType(source, R.id.friend_cycle, "field 'mFriendCycle'", TextView.class);
    target.mWeibo = Utils.findRequiredViewAsType(source, R.id.weibo, "field 'mWeibo'", TextView.class);
    target.mQQ = Utils.findRequiredViewAsType(source, R.id.qq, "field 'mQQ'", TextView.class);
    target.mQQZone = Utils.findRequiredViewAsType(source, R.id.qq_znoe, "field 'mQQZone'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind call throws, because the first call clears target before it nulls the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButtonLayout = null;
    target.mLeftButton = null;
    target.mRightButton = null;
    target.mWechat = null;
    target.mFriendCycle = null;
    target.mWeibo = null;
    target.mQQ = null;
    target.mQQZone = null;
  }
}
