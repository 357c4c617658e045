/*
 * Looks up the five views of a TieziDetailAdapter.BookViewHolder row inside its source view and
 * stores them in the holder's fields, then nulls those fields again in unbind. The constructor has
 * to run before the holder's fields are read, and unbind may be called only once.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class TieziDetailAdapter$BookViewHolder_ViewBinding implements Unbinder {
  private TieziDetailAdapter.BookViewHolder target;

  public TieziDetailAdapter$BookViewHolder_ViewBinding(TieziDetailAdapter.BookViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, and the quoted field name appears in that error.
    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", SimpleDraweeView.class);
    target.like_btn = Utils.findRequiredViewAsType(source, R.id.like_btn, "field 'like_btn'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.image_list = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'image_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TieziDetailAdapter.BookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.face = null;
    target.like_btn = null;
    target.name = null;
    target.desc = null;
    target.image_list = null;
  }
}
