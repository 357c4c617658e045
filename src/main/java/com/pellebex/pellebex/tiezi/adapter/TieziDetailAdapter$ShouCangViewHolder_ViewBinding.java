/*
 * Binds shouchang and good as plain Views, plus the sb_zan_count TextView and the zan_face_list
 * RecyclerView of a TieziDetailAdapter.ShouCangViewHolder, and nulls all four in unbind.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class TieziDetailAdapter$ShouCangViewHolder_ViewBinding implements Unbinder {
  private TieziDetailAdapter.ShouCangViewHolder target;

  public TieziDetailAdapter$ShouCangViewHolder_ViewBinding(
      TieziDetailAdapter.ShouCangViewHolder target, View source) {
    this.target = target;

    // shouchang and good share their ids with the same-named fields in HeadHolder's binding. Each
    // binding searches only inside its own source view, so the two lookups never collide.
    target.shouchang = Utils.findRequiredView(source, R.id.shouchang, "field 'shouchang'");
    target.good = Utils.findRequiredView(source, R.id.good, "field 'good'");
    target.sb_zan_count = Utils.findRequiredViewAsType(source, R.id.sb_zan_count, "field 'sb_zan_count'", TextView.class);
    target.zan_face_list = Utils.findRequiredViewAsType(source, R.id.zan_face_list, "field 'zan_face_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TieziDetailAdapter.ShouCangViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouchang = null;
    target.good = null;
    target.sb_zan_count = null;
    target.zan_face_list = null;
  }
}
