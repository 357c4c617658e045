/*
 * Connects WebActivity2's view fields to the views in a layout root and clears them again on
 * unbind. The constructors look up every id once, cast it to the field's type, and keep the
 * activity so that unbind can null the same twelve fields.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.widget.AlphaTextView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

public class WebActivity2_ViewBinding implements Unbinder {
  private WebActivity2 target;

  @UiThread
  public WebActivity2_ViewBinding(WebActivity2 target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity2_ViewBinding(WebActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field, for example "field 'mWebView'".
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", LollipopFixedWebView.class);
    target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'mBackIcon'", AlphaTextView.class);
    target.mTvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'mTvFind'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mBtnReaded = Utils.findRequiredViewAsType(source, R.id.btn_readed, "field 'mBtnReaded'", Button.class);
    target.mRlGoRead = Utils.findRequiredViewAsType(source, R.id.rl_go_read, "field 'mRlGoRead'", RelativeLayout.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity2 target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the null checks on mProgress and mTvError in the WebView callbacks make late
    // callbacks skip those views.
    target.mWebView = null;
    target.mBackIcon = null;
    target.mTvFind = null;
    target.mIcon = null;
    target.mName = null;
    target.mHead = null;
    target.mProgress = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mBtnReaded = null;
    target.mRlGoRead = null;
    target.mTvError = null;
  }
}
