/*
 * Looks up the four views of TaskDialog by id inside a given root view and assigns them to the
 * dialog's fields, then sets them back to null on unbind. Each lookup fails if the id is missing
 * or the view has another type, and the quoted field name is what the error message reports.
 * unbind works once: it nulls target first, so a second call throws IllegalStateException.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class TaskDialog_ViewBinding implements Unbinder {
  private TaskDialog target;

  public TaskDialog_ViewBinding(TaskDialog target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
  }

  @Override
  public void unbind() {
    TaskDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnNext = null;
  }
}
