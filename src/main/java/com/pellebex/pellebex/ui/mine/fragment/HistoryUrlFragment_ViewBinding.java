/*
 * Binds the fragment's pull-to-refresh list from its root view by id into mPullView, and clears
 * that field again on unbind.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.shihang.pulltorefresh.PullRecyclerView;

public class HistoryUrlFragment_ViewBinding implements Unbinder {
  private HistoryUrlFragment target;

  @UiThread
  public HistoryUrlFragment_ViewBinding(HistoryUrlFragment target, View source) {
    this.target = target;

    // Fails at bind time when the view is missing or of another type, instead of leaving mPullView
    // null.
    target.mPullView = Utils.findRequiredViewAsType(source, R.id.pullView, "field 'mPullView'", PullRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryUrlFragment target = this.target;
    // Guards against a repeated unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullView = null;
  }
}
