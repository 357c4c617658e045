/*
 * Binds the activity's mSeekBar field to the progress_horizontal view found under a root view, and
 * clears that field again in unbind.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class ShareJoinMoneyActivity_ViewBinding implements Unbinder {
  private ShareJoinMoneyActivity target;

  public ShareJoinMoneyActivity_ViewBinding(ShareJoinMoneyActivity target) {
    // The window's decor view is used as the root, so the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShareJoinMoneyActivity_ViewBinding(ShareJoinMoneyActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SeekBar, naming the field in the message.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    ShareJoinMoneyActivity target = this.target;
    // Calling unbind a second time throws instead of being a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
  }
}
