/*
 * Attaches the product header holder of the shopping detail list to its inflated layout. The
 * constructor resolves twelve required views by id and assigns them straight into the holder's
 * package-visible fields, so it must run before the holder's update touches any of them. unbind
 * nulls those same fields and drops the target, and a second call throws because the target is
 * already gone.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widgets.FlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class ShoppingDetailAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ShoppingDetailAdapter.HeaderHolder target;

  public ShoppingDetailAdapter$HeaderHolder_ViewBinding(ShoppingDetailAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.goto_buy = Utils.findRequiredViewAsType(source, R.id.goto_buy, "field 'goto_buy'", TextView.class);
    // The buy container is looked up as a plain View with no type check, matching the holder field
    // declared as View.
    target.goto_buy_layout = Utils.findRequiredView(source, R.id.goto_buy_layout, "field 'goto_buy_layout'");
    target.keys_layout = Utils.findRequiredViewAsType(source, R.id.keys_layout, "field 'keys_layout'", FlowLayout.class);
    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.follow_btn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'follow_btn'", Button.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
    target.shouchang = Utils.findRequiredViewAsType(source, R.id.shouchang, "field 'shouchang'", TextView.class);
    target.good = Utils.findRequiredViewAsType(source, R.id.good, "field 'good'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingDetailAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.goto_buy = null;
    target.goto_buy_layout = null;
    target.keys_layout = null;
    target.face = null;
    target.name = null;
    target.desc = null;
    target.follow_btn = null;
    target.from = null;
    target.shouchang = null;
    target.good = null;
  }
}
