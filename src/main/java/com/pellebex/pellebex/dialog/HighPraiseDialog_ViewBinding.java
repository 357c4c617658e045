/*
 * Binds the yes and no buttons of a HighPraiseDialog into its mYesBtn and mNoBtn fields and clears
 * them on unbind. The binding holds the dialog until unbind, which may run only once.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class HighPraiseDialog_ViewBinding implements Unbinder {
  private HighPraiseDialog target;

  /**
   * Looks the buttons up in the dialog window's decor view, so the dialog's content view must
   * already be set.
   */
  public HighPraiseDialog_ViewBinding(HighPraiseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HighPraiseDialog_ViewBinding(HighPraiseDialog target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a Button.
    target.mYesBtn = Utils.findRequiredViewAsType(source, R.id.yes, "field 'mYesBtn'", Button.class);
    target.mNoBtn = Utils.findRequiredViewAsType(source, R.id.no, "field 'mNoBtn'", Button.class);
  }

  @Override
  public void unbind() {
    HighPraiseDialog target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYesBtn = null;
    target.mNoBtn = null;
  }
}
