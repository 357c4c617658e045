/*
 * Binds FbFileActivity's head view and add image to their ids in a root view, and sends clicks on
 * the add image to onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. unbind clears both fields and the click listener, and it works only once.
 */
package com.pellebex.pellebex.fb;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public class FbFileActivity_ViewBinding implements Unbinder {
  private FbFileActivity target;

  private View viewIvAdd;

  public FbFileActivity_ViewBinding(FbFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FbFileActivity_ViewBinding(final FbFileActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", HeadView.class);
    View view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been passed back
    // through the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FbFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.ivAdd = null;

    // The listener is removed here because it still holds the activity through the final target
    // reference.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
