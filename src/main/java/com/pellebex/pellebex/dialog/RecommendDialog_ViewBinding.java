/*
 * Connects RecommendDialog's title, the two edit fields and the confirm button to its fields, and
 * routes debounced confirm taps to onViewClicked. unbind clears them and detaches the listener.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class RecommendDialog_ViewBinding implements Unbinder {
  private RecommendDialog target;

  /**
   * Holds the confirm view apart from mBtnConfirm so that the listener can still be removed after
   * unbind nulls the target's fields.
   */
  private View confirmView;

  /**
   * The edit fields must exist in the layout, because onViewClicked reads both of them without
   * null checks.
   */
  public RecommendDialog_ViewBinding(RecommendDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtBook = Utils.findRequiredViewAsType(source, R.id.et_book, "field 'mEtBook'", EditText.class);
    target.mEtReview = Utils.findRequiredViewAsType(source, R.id.et_review, "field 'mEtReview'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the target reference first, so a repeated call hits the IllegalStateException instead
   * of touching nulled fields.
   */
  @Override
  public void unbind() {
    RecommendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtBook = null;
    target.mEtReview = null;
    target.mBtnConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
