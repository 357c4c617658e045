package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

/**
 * Binds the new tag's input and the cancel and confirm buttons; both buttons share
 * onViewClicked.
 */
public class BiaoQianDialog_ViewBinding implements Unbinder {
  private BiaoQianDialog target;

  private View tvCancleListenerView;
  private View tvConfirmListenerView;

  public BiaoQianDialog_ViewBinding(BiaoQianDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public BiaoQianDialog_ViewBinding(final BiaoQianDialog target, View view) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
    View view1 = Utils.findRequiredView(view, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view1, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleListenerView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view2, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmListenerView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BiaoQianDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvCancle = null;
    target.tvConfirm = null;

    tvCancleListenerView.setOnClickListener(null);
    tvCancleListenerView = null;
    tvConfirmListenerView.setOnClickListener(null);
    tvConfirmListenerView = null;
  }
}
