package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

/**
 * Binds the list of the bookcase's visibility choices.
 */
public class EditShuJiaActivity_ViewBinding implements Unbinder {
  private EditShuJiaActivity target;

  public EditShuJiaActivity_ViewBinding(EditShuJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditShuJiaActivity_ViewBinding(final EditShuJiaActivity target, View source) {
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
