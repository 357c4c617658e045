/*
 * Binds WaitingInitDialog's tip view by id from source into mTvTips, failing if the view is
 * missing or is not a TextView. unbind clears that field and its own target, so a second call
 * throws IllegalStateException.
 */
package com.pellebex.ewhale.reader.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class WaitingInitDialog_ViewBinding implements Unbinder {
  private WaitingInitDialog target;

  public WaitingInitDialog_ViewBinding(WaitingInitDialog target, View source) {
    this.target = target;

    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitingInitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
  }
}
