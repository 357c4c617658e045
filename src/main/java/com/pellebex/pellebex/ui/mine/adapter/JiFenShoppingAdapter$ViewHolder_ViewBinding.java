/*
 * Wires the five widget fields of the points-shop row holder to the views with matching ids in a
 * row, and clears them on unbind. Each lookup fails with an error naming the field if the view is
 * missing or has the wrong type.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class JiFenShoppingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JiFenShoppingAdapter.ViewHolder target;

  public JiFenShoppingAdapter$ViewHolder_ViewBinding(JiFenShoppingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.goShopping = Utils.findRequiredViewAsType(source, R.id.go_shopping, "field 'goShopping'", Button.class);
  }

  @Override
  public void unbind() {
    JiFenShoppingAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first unbind, a second call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.jifen = null;
    target.count = null;
    target.goShopping = null;
  }
}
