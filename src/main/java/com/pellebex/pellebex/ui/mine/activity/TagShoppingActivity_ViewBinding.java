/*
 * Binds TagShoppingActivity's tag icon, tag label and paged list, found by the ids icon, tag and
 * page_list. unbind() nulls those three fields and can run only once.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class TagShoppingActivity_ViewBinding implements Unbinder {
  private TagShoppingActivity target;

  @UiThread
  public TagShoppingActivity_ViewBinding(TagShoppingActivity target) {
    // Uses the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagShoppingActivity_ViewBinding(TagShoppingActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not the expected
    // type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTagText'", TextView.class);
    target.mPageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'mPageList'", PageListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagShoppingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() throws at the check above because target is now null.
    this.target = null;

    target.mIcon = null;
    target.mTagText = null;
    target.mPageList = null;
  }
}
