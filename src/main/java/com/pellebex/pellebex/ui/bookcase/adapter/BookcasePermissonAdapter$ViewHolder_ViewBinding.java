/*
 * Binds the permission row holder's image, name and lock views from an inflated row view and
 * clears them again on unbind. The constructor must run before unbind, and each binding can be
 * released only once.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class BookcasePermissonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookcasePermissonAdapter.ViewHolder target;

  public BookcasePermissonAdapter$ViewHolder_ViewBinding(BookcasePermissonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mIvLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'mIvLock'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookcasePermissonAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.mIvLock = null;
  }
}
