/*
 * Attaches a ShuQianAdapter row holder to its views: the constructor finds the select marker,
 * cover image, title, read-progress and latest-chapter views in the row and stores them in the
 * holder, and unbind sets them back to null.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class ShuQianAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShuQianAdapter.ViewHolder target;

  public ShuQianAdapter$ViewHolder_ViewBinding(ShuQianAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the item layout
    // must contain all five.
    target.mRadio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'mRadio'", ImageView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHasRead = Utils.findRequiredViewAsType(source, R.id.tv_has_read, "field 'mTvHasRead'", TextView.class);
    target.mTvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
  }

  @Override
  public void unbind() {
    ShuQianAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadio = null;
    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvHasRead = null;
    target.mTvNewest = null;
  }
}
