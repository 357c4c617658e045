/*
 * Binds six views of a TieziDetailAdapter.ShopViewHolder and clears them in unbind.
 * goto_buy_layout is fetched as a plain View, while goto_buy is cast to TextView.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class TieziDetailAdapter$ShopViewHolder_ViewBinding implements Unbinder {
  private TieziDetailAdapter.ShopViewHolder target;

  public TieziDetailAdapter$ShopViewHolder_ViewBinding(TieziDetailAdapter.ShopViewHolder target,
      View source) {
    this.target = target;

    // image must be a SimpleDraweeView, and the add_to_zhuanji, add_like, desc and goto_buy ids
    // must be TextViews. Otherwise findRequiredViewAsType throws while the row is being bound.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.add_to_zhuanji = Utils.findRequiredViewAsType(source, R.id.add_to_zhuanji, "field 'add_to_zhuanji'", TextView.class);
    target.add_like = Utils.findRequiredViewAsType(source, R.id.add_like, "field 'add_like'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.goto_buy_layout = Utils.findRequiredView(source, R.id.goto_buy_layout, "field 'goto_buy_layout'");
    target.goto_buy = Utils.findRequiredViewAsType(source, R.id.goto_buy, "field 'goto_buy'", TextView.class);
  }

  @Override
  public void unbind() {
    TieziDetailAdapter.ShopViewHolder target = this.target;
    // Guards against a second unbind: the first call leaves target null, so this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.add_to_zhuanji = null;
    target.add_like = null;
    target.desc = null;
    target.goto_buy_layout = null;
    target.goto_buy = null;
  }
}
