/*
 * Binds FbFileConfirmActivity's views. The constructor looks up each required view in the source
 * view and assigns it to the matching target field. It also attaches a debounced click listener on
 * ll_file that calls onViewClicked. unbind reverses this: it clears the fields and the listener
 * and refuses a second call.
 */
package com.pellebex.pellebex.fb;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public class FbFileConfirmActivity_ViewBinding implements Unbinder {
  private FbFileConfirmActivity target;

  private View llFileView;

  public FbFileConfirmActivity_ViewBinding(FbFileConfirmActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FbFileConfirmActivity_ViewBinding(final FbFileConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", HeadView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // ll_file is looked up once, cast for the field, and kept in llFileView, so unbind can remove
    // its listener later.
    view = Utils.findRequiredView(source, R.id.ll_file, "field 'llFile' and method 'onViewClicked'");
    target.llFile = Utils.castView(view, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    llFileView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FbFileConfirmActivity target = this.target;
    // A second unbind throws because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.etContent = null;
    target.ivIcon = null;
    target.tvName = null;
    target.llFile = null;

    // The listener is removed from the kept view, so it no longer calls into the cleared target.
    llFileView.setOnClickListener(null);
    llFileView = null;
  }
}
