/*
 * Butter Knife view binding that fills ClassifyMenuAdapter.ViewHolder's single text field from the
 * row view and nulls it on unbind.
 */
package com.pellebex.pellebex.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class ClassifyMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyMenuAdapter.ViewHolder target;

  public ClassifyMenuAdapter$ViewHolder_ViewBinding(ClassifyMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails immediately if tv_option is missing from the row or is not a TextView.
    target.mTvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'mTvOption'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifyMenuAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a repeat unbind() throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOption = null;
  }
}
