package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

/**
 * Binds EditShuJiaActivity's annotated fields to views by id; each lookup fails with the field name
 * if the layout lacks the view or it has another type.
 */
public class EditShuJiaActivity_ViewBinding implements Unbinder {
  private EditShuJiaActivity target;

  public EditShuJiaActivity_ViewBinding(EditShuJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditShuJiaActivity_ViewBinding(EditShuJiaActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditShuJiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
