/*
 * Wires UpdateLevelDialog's eight view fields from a root view by id and releases them again on
 * unbind. Each lookup checks both that the id exists and that the view has the expected class, so
 * a layout missing one of these ids or using a different widget fails here at binding time instead
 * of on first use. unbind nulls target before clearing, so calling it a second time throws
 * IllegalStateException rather than clearing twice.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class UpdateLevelDialog_ViewBinding implements Unbinder {
  private UpdateLevelDialog target;

  public UpdateLevelDialog_ViewBinding(UpdateLevelDialog target, View source) {
    this.target = target;

    target.mFace = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFace'", SimpleDraweeView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", AppCompatSeekBar.class);
    target.mTvLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_level1, "field 'mTvLevel1'", TextView.class);
    target.mTvLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_level2, "field 'mTvLevel2'", TextView.class);
    target.mTvLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_level3, "field 'mTvLevel3'", TextView.class);
    target.mLlLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'mLlLevel'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateLevelDialog target = this.target;
    // After unbind every one of the dialog's view fields is null, so dialog code touching them
    // afterwards would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFace = null;
    target.mSeekBar = null;
    target.mTvLevel1 = null;
    target.mTvLevel2 = null;
    target.mTvLevel3 = null;
    target.mLlLevel = null;
    target.mTvContent = null;
    target.mBtnConfirm = null;
  }
}
