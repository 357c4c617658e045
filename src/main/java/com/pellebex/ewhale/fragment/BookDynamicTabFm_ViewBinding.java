/*
 * Butter Knife Unbinder that finds the recycler view and refresh layout in the fragment's root
 * view and assigns them to its fields, then sets them to null on unbind.
 */
package com.pellebex.ewhale.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pellebex.pellebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binder for BookDynamicTabFm: fills its view fields.
 */
public class BookDynamicTabFm_ViewBinding implements Unbinder {
  private BookDynamicTabFm target;

  public BookDynamicTabFm_ViewBinding(final BookDynamicTabFm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BookDynamicTabFm target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
