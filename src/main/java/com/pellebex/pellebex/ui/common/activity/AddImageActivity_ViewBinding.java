/*
 * Binds AddImageActivity's header and image grid by view id to its fields, and clears both fields
 * again on unbind.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public class AddImageActivity_ViewBinding implements Unbinder {
  private AddImageActivity target;

  public AddImageActivity_ViewBinding(AddImageActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddImageActivity_ViewBinding(AddImageActivity target, View source) {
    this.target = target;

    // The required lookup throws when the id is missing or has another view type, naming the field
    // in the message.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHeadView'", HeadView.class);
    target.mImageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'mImageList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddImageActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mImageList = null;
  }
}
