/*
 * Binds the three image views of a GuessAdapter.ViewHolder by looking each up by id in the given
 * root view, and clears them again in unbind. The constructor must run first. unbind works only
 * once, because a second call finds the target already cleared and throws.
 */
package com.pellebex.pellebex.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class GuessAdapter$ViewHolder_ViewBinding<T extends GuessAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GuessAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from source or the
    // view is not a SimpleDraweeView.
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", SimpleDraweeView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", SimpleDraweeView.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.first = null;
    target.second = null;
    target.third = null;

    this.target = null;
  }
}
