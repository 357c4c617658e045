/*
 * Fills the fragment's radio button and group fields from a root view and clears them again on
 * unbind. The constructor looks each id up in the source view and casts it to the field's type,
 * throwing if a view is missing.
 */
package com.pellebex.pellebex.reader;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class BackgroundColorFragment_ViewBinding implements Unbinder {
  private BackgroundColorFragment target;

  @UiThread
  public BackgroundColorFragment_ViewBinding(BackgroundColorFragment target, View source) {
    this.target = target;

    target.white = Utils.findRequiredViewAsType(source, R.id.white, "field 'white'", RadioButton.class);
    target.yellow = Utils.findRequiredViewAsType(source, R.id.yellow, "field 'yellow'", RadioButton.class);
    target.purple = Utils.findRequiredViewAsType(source, R.id.purple, "field 'purple'", RadioButton.class);
    target.green = Utils.findRequiredViewAsType(source, R.id.green, "field 'green'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackgroundColorFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as released even while the fields are
    // being reset.
    this.target = null;

    target.white = null;
    target.yellow = null;
    target.purple = null;
    target.green = null;
    target.radioGroup = null;
  }
}
