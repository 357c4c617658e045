/*
 * Binds a row's title, check icon and item layout to its holder's fields by resource id, and nulls
 * them again on unbind.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class EditShuJiaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditShuJiaAdapter.ViewHolder target;

  public EditShuJiaAdapter$ViewHolder_ViewBinding(EditShuJiaAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the view is absent or not of the requested type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditShuJiaAdapter.ViewHolder target = this.target;
    // Clearing the target before the fields means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCheck = null;
    target.llItem = null;
  }
}
