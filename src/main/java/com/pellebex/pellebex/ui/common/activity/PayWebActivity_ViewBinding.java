/*
 * Binds the web_view view of the activity layout to PayWebActivity.mWebView and clears it again.
 * The one-argument constructor searches the window's decor view. unbind() releases both the field
 * and its own reference, so a second call throws IllegalStateException.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

public class PayWebActivity_ViewBinding implements Unbinder {
  private PayWebActivity target;

  public PayWebActivity_ViewBinding(PayWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayWebActivity_ViewBinding(PayWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    PayWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
