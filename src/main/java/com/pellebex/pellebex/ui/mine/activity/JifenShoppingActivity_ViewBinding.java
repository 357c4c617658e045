/*
 * Binds JifenShoppingActivity's five annotated view fields by id and clears them again on unbind.
 * Each lookup throws, naming the field, if the view is missing or has the wrong type.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class JifenShoppingActivity_ViewBinding implements Unbinder {
  private JifenShoppingActivity target;

  @UiThread
  public JifenShoppingActivity_ViewBinding(JifenShoppingActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenShoppingActivity_ViewBinding(JifenShoppingActivity target, View source) {
    this.target = target;

    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", SimpleDraweeView.class);
    target.jifenRecordBtn = Utils.findRequiredViewAsType(source, R.id.my_jifen_record, "field 'jifenRecordBtn'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", PageListLayout.class);
  }

  @Override
  public void unbind() {
    JifenShoppingActivity target = this.target;
    // unbind works once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.face = null;
    target.jifenRecordBtn = null;
    target.name = null;
    target.desc = null;
    // Clearing the fields drops the activity's references to the views.
    target.listLayout = null;
  }
}
