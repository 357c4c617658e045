/*
 * Fills the fragment's three size labels and their clickable row views from a root view, and
 * clears them again on unbind. Labels are looked up and cast to TextView, while the row containers
 * only need to be views; a missing id throws.
 */
package com.pellebex.pellebex.reader;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class FontSizeFragment_ViewBinding implements Unbinder {
  private FontSizeFragment target;

  @UiThread
  public FontSizeFragment_ViewBinding(FontSizeFragment target, View source) {
    this.target = target;

    target.big = Utils.findRequiredViewAsType(source, R.id.big, "field 'big'", TextView.class);
    target.bigLayout = Utils.findRequiredView(source, R.id.big_layout, "field 'bigLayout'");
    target.mid = Utils.findRequiredViewAsType(source, R.id.mid, "field 'mid'", TextView.class);
    target.midLayout = Utils.findRequiredView(source, R.id.mid_layout, "field 'midLayout'");
    target.little = Utils.findRequiredViewAsType(source, R.id.little, "field 'little'", TextView.class);
    target.littleLayout = Utils.findRequiredView(source, R.id.little_layout, "field 'littleLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSizeFragment target = this.target;
    // Unbind may run once only; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.big = null;
    target.bigLayout = null;
    target.mid = null;
    target.midLayout = null;
    target.little = null;
    target.littleLayout = null;
  }
}
