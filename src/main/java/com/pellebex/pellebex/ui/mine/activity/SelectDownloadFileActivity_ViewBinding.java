package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.qmlibrary.widget.HeadView;

/**
 * Binds SelectDownloadFileActivity's annotated fields to views by id; each lookup fails with the field name
 * if the layout lacks the view or it has another type.
 */
public class SelectDownloadFileActivity_ViewBinding implements Unbinder {
  private SelectDownloadFileActivity target;

  public SelectDownloadFileActivity_ViewBinding(SelectDownloadFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDownloadFileActivity_ViewBinding(SelectDownloadFileActivity target, View source) {
    this.target = target;

    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", HeadView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDownloadFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mRecyclerView = null;
    target.tvSelectAll = null;
  }
}
