/*
 * ButterKnife binding for FunAdapter's row holder. The constructor finds the lock icon, the image
 * and the title by id and casts them, failing if any is missing from the layout. unbind nulls all
 * three fields so the holder no longer references those views. A second unbind throws
 * IllegalStateException, because the target was already cleared by the first.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class FunAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunAdapter.ViewHolder target;

  public FunAdapter$ViewHolder_ViewBinding(FunAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'mIvLock'", ImageView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FunAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLock = null;
    target.mIvImage = null;
    target.mTvTitle = null;
  }
}
