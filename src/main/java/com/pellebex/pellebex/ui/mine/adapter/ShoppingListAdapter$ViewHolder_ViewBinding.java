/*
 * Connects a ShoppingListAdapter row holder to its layout: the constructor looks up the image,
 * name and buy views in the row view and stores them in the holder, and unbind clears those
 * references again.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class ShoppingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingListAdapter.ViewHolder target;

  public ShoppingListAdapter$ViewHolder_ViewBinding(ShoppingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buyBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ShoppingListAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.buyBtn = null;
  }
}
