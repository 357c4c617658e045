/*
 * Connects the bookmark row holder's fields to its views. The constructor looks up each of the
 * five views by id in the row and assigns it, with a type check, to the matching holder field.
 * unbind clears those fields and the target reference.
 */
package com.pellebex.pellebex.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class ShuQianAdapter$ViewHolder_ViewBinding<T extends ShuQianAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShuQianAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // field name is used in that failure message.
    target.mRadio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'mRadio'", ImageView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHasRead = Utils.findRequiredViewAsType(source, R.id.tv_has_read, "field 'mTvHasRead'", TextView.class);
    target.mTvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadio = null;
    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvHasRead = null;
    target.mTvNewest = null;

    // Dropping the target marks the bindings as cleared for that check.
    this.target = null;
  }
}
