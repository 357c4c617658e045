/*
 * Binds a directory row's title text and selection icon to its holder's fields by resource id and
 * clears them on unbind. unbind works only once because the holder reference is dropped first.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class DirAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DirAdapter.ViewHolder target;

  public DirAdapter$ViewHolder_ViewBinding(DirAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    DirAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvSelect = null;
  }
}
