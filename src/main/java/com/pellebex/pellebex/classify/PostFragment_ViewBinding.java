/*
 * Binds PostFragment's two RecyclerView fields to views found by id in the inflated layout and
 * clears them again on unbind.
 */
package com.pellebex.pellebex.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class PostFragment_ViewBinding<T extends PostFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PostFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not a
    // RecyclerView.
    target.mRecyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recycler_view_menu, "field 'mRecyclerViewMenu'", RecyclerView.class);
    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'mRecyclerViewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerViewMenu = null;
    target.mRecyclerViewContent = null;

    this.target = null;
  }
}
