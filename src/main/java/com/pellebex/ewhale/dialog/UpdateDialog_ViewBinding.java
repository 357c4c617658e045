/*
 * Binds an update dialog's four views from a root view into the dialog's fields and routes clicks
 * on the close and install views to its onViewClicked through debouncing listeners. unbind
 * reverses this by nulling the fields and removing both listeners, and may run only once per
 * binding.
 */
package com.pellebex.ewhale.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View tvCloseView;

  private View btnInstallView;

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    // Kept so unbind can detach the listener after the dialog's own field has been nulled.
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_install, "field 'mBtnInstall' and method 'onViewClicked'");
    target.mBtnInstall = Utils.castView(view, R.id.btn_install, "field 'mBtnInstall'", Button.class);
    btnInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step fails.
    this.target = null;

    target.mIvHead = null;
    target.mTvClose = null;
    target.mTvDesc = null;
    target.mBtnInstall = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    btnInstallView.setOnClickListener(null);
    btnInstallView = null;
  }
}
