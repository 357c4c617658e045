/*
 * Binds a MyTieziCollectionFragment to its layout by storing the required PageListLayout and
 * delete Button in mListLayout and mDelete; no click listeners are attached here, as the fragment
 * sets its own on mDelete.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class MyTieziCollectionFragment_ViewBinding implements Unbinder {
  private MyTieziCollectionFragment target;

  @UiThread
  public MyTieziCollectionFragment_ViewBinding(MyTieziCollectionFragment target, View source) {
    this.target = target;

    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'mListLayout'", PageListLayout.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTieziCollectionFragment target = this.target;
    // Clearing twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLayout = null;
    target.mDelete = null;
  }
}
