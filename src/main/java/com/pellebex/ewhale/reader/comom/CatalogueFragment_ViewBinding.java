/*
 * Butter Knife Unbinder that fills the catalogue fragment's list and tip text fields from its root
 * view and sets both to null on unbind.
 */
package com.pellebex.ewhale.reader.comom;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pellebex.pellebex.R;

/**
 * Butter Knife binder for CatalogueFragment: fills its view fields.
 */
public class CatalogueFragment_ViewBinding implements Unbinder {
  private CatalogueFragment target;

  public CatalogueFragment_ViewBinding(final CatalogueFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    CatalogueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    // Setting the fields to null lets the old views be collected while the fragment lives on.
    target.mTvTip = null;
  }
}
