package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds UploadDialog's annotated fields to views by id.
 */
public class UploadDialog_ViewBinding implements Unbinder {
  private UploadDialog target;

  public UploadDialog_ViewBinding(UploadDialog target, View source) {
    this.target = target;

    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'mTvHint'", TextView.class);
    target.mTvLoadSize = Utils.findRequiredViewAsType(source, R.id.tvLoadSize, "field 'mTvLoadSize'", TextView.class);
    target.mSizeLayout = Utils.findRequiredViewAsType(source, R.id.sizeLayout, "field 'mSizeLayout'", AutoLinearLayout.class);
    target.mTvMaxSize = Utils.findRequiredViewAsType(source, R.id.tvMaxSize, "field 'mTvMaxSize'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressbar = null;
    target.mTvHint = null;
    target.mTvLoadSize = null;
    target.mSizeLayout = null;
    target.mTvMaxSize = null;
  }
}
