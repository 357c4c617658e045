/*
 * Finds ShareToFriendDialog's thirteen bound views by id in a source view and stores them in its
 * package-private fields, and unbind nulls the same thirteen. The one-argument constructor, which
 * ButterKnife.bind(this) reaches from the dialog, searches the window's decor view; the
 * two-argument form takes any root. All lookups are required, so a layout that lacks one of these
 * ids fails at binding time rather than at first use.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class ShareToFriendDialog_ViewBinding implements Unbinder {
  private ShareToFriendDialog target;

  public ShareToFriendDialog_ViewBinding(ShareToFriendDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is kept so that unbind knows whose fields to clear.
   */
  public ShareToFriendDialog_ViewBinding(ShareToFriendDialog target, View source) {
    this.target = target;

    target.friend = Utils.findRequiredViewAsType(source, R.id.friend, "field 'friend'", TextView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.mLlLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'mLlLine2'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A plain lookup with no type check, because the field is a View.
    target.mButtonLayout = Utils.findRequiredView(source, R.id.button_layout, "field 'mButtonLayout'");
    target.mLeftButton = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'mLeftButton'", Button.class);
    target.mRightButton = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightButton'", Button.class);
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mWechat'", TextView.class);
    target.mFriendCycle = Utils.findRequiredViewAsType(source, R.id.friend_cycle, "field 'mFriendCycle'", TextView.class);
    target.mWeibo = Utils.findRequiredViewAsType(source, R.id.weibo, "field 'mWeibo'", TextView.class);
    target.mQQ = Utils.findRequiredViewAsType(source, R.id.qq, "field 'mQQ'", TextView.class);
    target.mQQZone = Utils.findRequiredViewAsType(source, R.id.qq_znoe, "field 'mQQZone'", TextView.class);
    // Bound last, but the order of the lookups has no effect because each one is independent.
    target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mTvGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareToFriendDialog target = this.target;
    // target is cleared before the fields, so a repeated unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friend = null;
    target.tvCircle = null;
    target.mLlLine2 = null;
    target.mTitle = null;
    target.mButtonLayout = null;
    target.mLeftButton = null;
    target.mRightButton = null;
    target.mWechat = null;
    target.mFriendCycle = null;
    target.mWeibo = null;
    target.mQQ = null;
    target.mQQZone = null;
    target.mTvGroup = null;
  }
}
