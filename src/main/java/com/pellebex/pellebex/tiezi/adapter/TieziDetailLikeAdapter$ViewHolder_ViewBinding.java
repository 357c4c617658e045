/*
 * Fills the icon, tvNickname, tvFans and btnConcern fields that TieziDetailLikeAdapter.ViewHolder
 * declares with @BindView, using the same four ids, and clears them in unbind.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class TieziDetailLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TieziDetailLikeAdapter.ViewHolder target;

  public TieziDetailLikeAdapter$ViewHolder_ViewBinding(TieziDetailLikeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the row layout lacks one of these ids or gives it another class, the constructor throws.
    // The layout and the @BindView ids therefore have to change together.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.btnConcern = Utils.findRequiredViewAsType(source, R.id.btn_concern, "field 'btnConcern'", Button.class);
  }

  @Override
  public void unbind() {
    TieziDetailLikeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvNickname = null;
    target.tvFans = null;
    target.btnConcern = null;
  }
}
