/*
 * Wires an ImageListAdapter.ViewHolder to its views: the constructor finds the image and
 * select_tag views in the item view and stores them in the holder's fields, and unbind sets those
 * fields back to null. Calling unbind a second time throws IllegalStateException.
 */
package com.pellebex.pellebex.ui.common.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class ImageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageListAdapter.ViewHolder target;

  public ImageListAdapter$ViewHolder_ViewBinding(ImageListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", SimpleDraweeView.class);
    target.selectTag = Utils.findRequiredView(source, R.id.select_tag, "field 'selectTag'");
  }

  @Override
  public void unbind() {
    ImageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.selectTag = null;
  }
}
