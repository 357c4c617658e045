/*
 * Finds the dialog's input box and its cancel and confirm buttons. Clicks on both buttons go to
 * the same onViewClicked(View), which must tell them apart by the view passed in. There is no
 * decor-view constructor, so the caller passes the inflated dialog view as source. unbind nulls
 * the three fields and both listeners, and throws if called again.
 */
package com.pellebex.ewhale.reader.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pellebex.pellebex.R;

/**
 * Butter Knife binder for AddBookMarkDialog: fills its view fields and routes the listed clicks to onViewClicked.
 */
public class AddBookMarkDialog_ViewBinding implements Unbinder {
  private AddBookMarkDialog target;

  private View btnConfirmView;
  private View btnCancelView;

  public AddBookMarkDialog_ViewBinding(final AddBookMarkDialog target, View source) {
    this.target = target;

    View view;
    // The input box has no click route; it is only looked up and checked to be an EditText.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the shared handler can compare it with mBtnCancel
        // or mBtnConfirm.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBookMarkDialog target = this.target;
    // target is nulled right after this check, so a repeated unbind is caught before any field or
    // view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
