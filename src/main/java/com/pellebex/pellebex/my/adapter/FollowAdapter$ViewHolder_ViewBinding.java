/*
 * Binds FollowAdapter.ViewHolder's follow button: the constructor lets the UserAdapter binding
 * fill the inherited views, then requires follow_btn as a Button; unbind clears the inherited
 * views and then the button.
 */
package com.pellebex.pellebex.my.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class FollowAdapter$ViewHolder_ViewBinding<T extends FollowAdapter.ViewHolder> extends UserAdapter$ViewHolder_ViewBinding<T> {
  @UiThread
  public FollowAdapter$ViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.button = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.button = null;
  }
}
