/*
 * Binds a WebViewActivity's header, web view, progress bar, icons, read button and error text to
 * views in the source layout. It also routes the read button's click to onViewClicked. The
 * constructor keeps the button view so that unbind can detach its listener. unbind nulls the
 * fields, clears the listener, drops the target, and throws if it is called twice.
 */
package com.pellebex.pellebex.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.widget.AlphaTextView;
import com.pellebex.pellebex.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  private View btnReadedView;

  @UiThread
  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view is not of the given class, and the
    // message names the field.
    target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'mBackIcon'", AlphaTextView.class);
    target.mTvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'mTvFind'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    View view;
    // One view serves both a field and a method, so the description names both.
    view = Utils.findRequiredView(source, R.id.btn_readed, "field 'mBtnReaded' and method 'onViewClicked'");
    target.mBtnReaded = Utils.castView(view, R.id.btn_readed, "field 'mBtnReaded'", Button.class);
    // The view is kept so that unbind can remove the listener, which still holds target.
    btnReadedView = view;
    // Clicks arriving before the listener resets after the current click are dropped, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRlGoRead = Utils.findRequiredViewAsType(source, R.id.rl_go_read, "field 'mRlGoRead'", RelativeLayout.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIcon = null;
    target.mTvFind = null;
    target.mIcon = null;
    target.mName = null;
    target.mHead = null;
    target.mWebView = null;
    target.mProgress = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mBtnReaded = null;
    target.mRlGoRead = null;
    target.mTvError = null;

    // Removing the listener releases the anonymous class that references target.
    btnReadedView.setOnClickListener(null);
    btnReadedView = null;

    this.target = null;
  }
}
