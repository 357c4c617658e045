package com.pellebex.pellebex.tiezi.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.ui.account.login.LoginEditText;
import com.pellebex.pellebex.R;

/**
 * Binds the name and description inputs and the sure button (its click is set up by the dialog).
 */
public class AddBookListDialog_ViewBinding implements Unbinder {
  private AddBookListDialog target;

  @UiThread
  public AddBookListDialog_ViewBinding(AddBookListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBookListDialog_ViewBinding(final AddBookListDialog target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'name'", LoginEditText.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.input_desc, "field 'desc'", LoginEditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBookListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.desc = null;
    target.sure = null;
  }
}
