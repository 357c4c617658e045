/*
 * Finds the face image, name text and check box of an add-friend row by id in the row view and
 * stores them in the holder. unbind nulls all three fields and throws if it is called again.
 */
package com.pellebex.pellebex.fb.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class AddFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddFriendAdapter.ViewHolder target;

  public AddFriendAdapter$ViewHolder_ViewBinding(AddFriendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddFriendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.face = null;
    target.name = null;
    target.checkBox = null;
  }
}
