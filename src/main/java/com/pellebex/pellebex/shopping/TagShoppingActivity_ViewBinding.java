/*
 * Binds the TagShoppingActivity's icon, tag text view and page list by view id when it is
 * constructed. unbind clears those fields and then the target, so calling it a second time throws
 * instead of passing silently.
 */
package com.pellebex.pellebex.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.widget.PageListLayout;

public class TagShoppingActivity_ViewBinding<T extends TagShoppingActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as released.
   */
  protected T target;

  @UiThread
  public TagShoppingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTagText'", TextView.class);
    target.mPageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'mPageList'", PageListLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIcon = null;
    target.mTagText = null;
    target.mPageList = null;

    this.target = null;
  }
}
