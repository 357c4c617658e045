/*
 * Attaches a SignInUserInfoAdapter row holder to its title and count views by id, and unbind
 * clears both fields again.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class SignInUserInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignInUserInfoAdapter.ViewHolder target;

  public SignInUserInfoAdapter$ViewHolder_ViewBinding(SignInUserInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row lacks the id or holds another view type there.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInUserInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCount = null;
  }
}
