/*
 * Binds the seven view fields of a reply-list ViewHolder to child views of one item layout, and
 * later clears them. The constructor looks up each child of the source view by resource id, casts
 * it to the field's type and stores it into the holder. unbind nulls the same fields and may run
 * only once per binding.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

public class CommetReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommetReplyAdapter.ViewHolder target;

  public CommetReplyAdapter$ViewHolder_ViewBinding(CommetReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is absent or the
    // view has another type, so the layout and the holder's fields must stay in step.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommetReplyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.webView = null;
    target.mTvVip = null;
    target.mIvVip = null;
  }
}
