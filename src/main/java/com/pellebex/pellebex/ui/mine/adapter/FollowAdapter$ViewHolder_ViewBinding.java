/*
 * ButterKnife binding for FollowAdapter's row holder. The parent binding wires the shared user
 * views, then this one finds follow_btn as a Button. unbind clears the button before delegating to
 * the parent, and throws if called a second time.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class FollowAdapter$ViewHolder_ViewBinding extends UserAdapter$ViewHolder_ViewBinding {
  private FollowAdapter.ViewHolder target;

  public FollowAdapter$ViewHolder_ViewBinding(FollowAdapter.ViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    FollowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    super.unbind();
  }
}
