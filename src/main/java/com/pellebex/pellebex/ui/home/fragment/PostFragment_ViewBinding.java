/*
 * Binds PostFragment's menu and content recycler views, using the same two ids as the picture
 * screen's binding, and throws if either id is missing from the given root view.
 */
package com.pellebex.pellebex.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class PostFragment_ViewBinding implements Unbinder {
  private PostFragment target;

  @UiThread
  public PostFragment_ViewBinding(PostFragment target, View source) {
    this.target = target;

    target.mRecyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recycler_view_menu, "field 'mRecyclerViewMenu'", RecyclerView.class);
    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'mRecyclerViewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were set, so unbinding only drops the two field references, and the fragment
    // must not use them after this.
    target.mRecyclerViewMenu = null;
    target.mRecyclerViewContent = null;
  }
}
