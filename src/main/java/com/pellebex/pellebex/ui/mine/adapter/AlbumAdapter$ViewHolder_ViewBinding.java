/*
 * Attaches the album row holder's eight view fields to their views in the inflated row by resource
 * id, and clears them again on unbind. The constructor fills every field from the source view.
 * unbind may run only once: it drops the target first, so a second call finds no target and
 * throws.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class AlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlbumAdapter.ViewHolder target;

  public AlbumAdapter$ViewHolder_ViewBinding(AlbumAdapter.ViewHolder target, View source) {
    this.target = target;

    // delete is looked up as a plain View rather than a typed view, matching the holder field's
    // declared type.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.userFace = Utils.findRequiredViewAsType(source, R.id.user_face, "field 'userFace'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AlbumAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently nulling fields on a holder that may already
    // be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields is what makes the check above trip on any
    // later call.
    this.target = null;

    target.delete = null;
    target.name = null;
    target.imageList = null;
    target.userFace = null;
    target.userName = null;
    target.tvTime = null;
    target.tvDescription = null;
    target.followBtn = null;
  }
}
