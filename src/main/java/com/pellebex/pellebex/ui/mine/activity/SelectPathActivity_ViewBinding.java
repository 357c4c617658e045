/*
 * Connects SelectPathActivity's annotated fields to views in its layout and wires the tv_pre click
 * to onViewClicked. The one-argument constructor searches the window's decor view. Each lookup
 * throws an exception naming the field if the id is absent or has the wrong type. unbind clears
 * every field and the click listener, and it can run only once.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public class SelectPathActivity_ViewBinding implements Unbinder {
  private SelectPathActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f090560;

  public SelectPathActivity_ViewBinding(SelectPathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPathActivity_ViewBinding(final SelectPathActivity target, View source) {
    this.target = target;

    View view;
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", HeadView.class);
    target.mTvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'mTvPath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'mTvPre' and method 'onViewClicked'");
    target.mTvPre = Utils.castView(view, R.id.tv_pre, "field 'mTvPre'", TextView.class);
    view7f090560 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLlPath = Utils.findRequiredViewAsType(source, R.id.ll_path, "field 'mLlPath'", LinearLayout.class);
    target.mRecyclerViewDir = Utils.findRequiredViewAsType(source, R.id.recycler_view_dir, "field 'mRecyclerViewDir'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPathActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mTvPath = null;
    target.mTvPre = null;
    target.mLlPath = null;
    target.mRecyclerViewDir = null;

    view7f090560.setOnClickListener(null);
    view7f090560 = null;
  }
}
