package com.pellebex.pellebex.tiezi.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

/**
 * Binds the three choices and the hint text (their clicks are set up by the dialog).
 */
public class AddBookTipDialog_ViewBinding implements Unbinder {
  private AddBookTipDialog target;

  @UiThread
  public AddBookTipDialog_ViewBinding(AddBookTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBookTipDialog_ViewBinding(final AddBookTipDialog target, View source) {
    this.target = target;

    target.newBookList = Utils.findRequiredViewAsType(source, R.id.new_book_list, "field 'newBookList'", Button.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBookTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newBookList = null;
    target.select = null;
    target.sure = null;
    target.tvHint = null;
  }
}
