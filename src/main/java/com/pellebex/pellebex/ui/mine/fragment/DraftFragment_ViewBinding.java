package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

/**
 * Binds DraftFragment's annotated fields to views by id; each lookup fails with the field name
 * if the layout lacks the view or it has another type.
 */
public class DraftFragment_ViewBinding implements Unbinder {
  private DraftFragment target;

  public DraftFragment_ViewBinding(DraftFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DraftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
