/*
 * Binds PictureFragment's menu and content recycler views from the fragment's root view and clears
 * them in unbind(). Both ids are required, so a layout without either one makes construction
 * throw.
 */
package com.pellebex.pellebex.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class PictureFragment_ViewBinding implements Unbinder {
  private PictureFragment target;

  @UiThread
  public PictureFragment_ViewBinding(PictureFragment target, View source) {
    this.target = target;

    target.mRecyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recycler_view_menu, "field 'mRecyclerViewMenu'", RecyclerView.class);
    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'mRecyclerViewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes any second unbind() fail at the check above rather than clearing
    // the fields twice.
    this.target = null;

    target.mRecyclerViewMenu = null;
    target.mRecyclerViewContent = null;
  }
}
