/*
 * Binds the eleven views of the sign-in result screen to SignInResultActivity's fields. These are
 * an avatar, a seek bar, three level labels, two RecyclerViews, a message label, a paged list, a
 * VIP hint and the header. unbind() nulls them in the same order and throws if called a second
 * time. No click listeners are set here.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class SignInResultActivity_ViewBinding implements Unbinder {
  private SignInResultActivity target;

  @UiThread
  public SignInResultActivity_ViewBinding(SignInResultActivity target) {
    // Searches the whole window, which requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInResultActivity_ViewBinding(SignInResultActivity target, View source) {
    this.target = target;

    // Every lookup here is type-checked and throws IllegalStateException if its id is missing or
    // holds another view type.
    target.mFace = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFace'", SimpleDraweeView.class);
    // Requires an AppCompatSeekBar, so a plain SeekBar under this id fails the type check.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", AppCompatSeekBar.class);
    target.mTvLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_level1, "field 'mTvLevel1'", TextView.class);
    target.mTvLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_level2, "field 'mTvLevel2'", TextView.class);
    target.mTvLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_level3, "field 'mTvLevel3'", TextView.class);
    // The two lists use separate ids, recycler_view_info and recycler_view, so each field gets its
    // own RecyclerView.
    target.mRecyclerViewInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_info, "field 'mRecyclerViewInfo'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mPageListLayout = Utils.findRequiredViewAsType(source, R.id.page_list_layout, "field 'mPageListLayout'", PageListLayout.class);
    target.mTvVipHint = Utils.findRequiredViewAsType(source, R.id.tv_vip_hint, "field 'mTvVipHint'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInResultActivity target = this.target;
    // The first unbind() nulls target, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFace = null;
    target.mSeekBar = null;
    target.mTvLevel1 = null;
    target.mTvLevel2 = null;
    target.mTvLevel3 = null;
    target.mRecyclerViewInfo = null;
    target.mRecyclerView = null;
    target.mTvMessage = null;
    target.mPageListLayout = null;
    target.mTvVipHint = null;
    target.mHead = null;
  }
}
