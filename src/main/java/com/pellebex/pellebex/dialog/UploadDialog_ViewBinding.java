/*
 * Fills UploadDialog's progress bar, hint text, size texts and size layout from the given view by
 * id. unbind nulls them again, once only.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.pellebex.pellebex.R;

/**
 * Binds the upload progress views of the dialog's layout (BaseDialog binds it against its own view).
 */
public class UploadDialog_ViewBinding implements Unbinder {
  private UploadDialog target;

  /**
   * There is no window-based constructor, so the caller supplies the view to search.
   */
  @UiThread
  public UploadDialog_ViewBinding(final UploadDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'mTvHint'", TextView.class);
    target.mTvLoadSize = Utils.findRequiredViewAsType(source, R.id.tvLoadSize, "field 'mTvLoadSize'", TextView.class);
    target.mSizeLayout = Utils.findRequiredViewAsType(source, R.id.sizeLayout, "field 'mSizeLayout'", AutoLinearLayout.class);
    target.mTvMaxSize = Utils.findRequiredViewAsType(source, R.id.tvMaxSize, "field 'mTvMaxSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressbar = null;
    target.mTvHint = null;
    target.mTvLoadSize = null;
    target.mSizeLayout = null;
    target.mTvMaxSize = null;
  }
}
