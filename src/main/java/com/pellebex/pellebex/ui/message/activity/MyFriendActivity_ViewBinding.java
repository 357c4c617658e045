/*
 * Binds the list view of a MyFriendActivity to the view with id list and clears it again. The
 * one-argument constructor searches the window's decor view, and unbind sets the field back to
 * null.
 */
package com.pellebex.pellebex.ui.message.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class MyFriendActivity_ViewBinding implements Unbinder {
  private MyFriendActivity target;

  public MyFriendActivity_ViewBinding(MyFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFriendActivity_ViewBinding(MyFriendActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", PageListLayout.class);
  }

  @Override
  public void unbind() {
    MyFriendActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
