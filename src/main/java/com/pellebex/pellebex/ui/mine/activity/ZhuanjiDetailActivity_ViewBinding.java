/*
 * Binds the six annotated view fields of ZhuanjiDetailActivity to their views by id, and clears
 * them again on unbind. The one-argument constructor looks the views up in the activity's window
 * decor view. Each lookup is given a description of its field for use in the error message when a
 * view is missing or has the wrong type.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class ZhuanjiDetailActivity_ViewBinding implements Unbinder {
  private ZhuanjiDetailActivity target;

  public ZhuanjiDetailActivity_ViewBinding(ZhuanjiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanjiDetailActivity_ViewBinding(ZhuanjiDetailActivity target, View source) {
    this.target = target;

    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.likeBtn = Utils.findRequiredViewAsType(source, R.id.like_btn, "field 'likeBtn'", Button.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head, "field 'headView'", HeadView.class);
    target.pageListLayout = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'pageListLayout'", PageListLayout.class);
  }

  /**
   * unbind may run only once, because a second call finds target null and throws. On the first
   * call target is dropped first and then every field is set to null, so the activity no longer
   * holds its views.
   */
  @Override
  public void unbind() {
    ZhuanjiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.face = null;
    target.name = null;
    target.desc = null;
    target.likeBtn = null;
    target.headView = null;
    target.pageListLayout = null;
  }
}
