package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

/**
 * Binds the hint's content text and its confirm and cancel buttons; both buttons share
 * onViewClicked.
 */
public class HintDialog_ViewBinding implements Unbinder {
  private HintDialog target;

  private View tvConfirmListenerView;
  private View tvCancleListenerView;

  public HintDialog_ViewBinding(HintDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public HintDialog_ViewBinding(final HintDialog target, View view) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view1 = Utils.findRequiredView(view, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view1, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmListenerView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view2, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleListenerView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvConfirm = null;
    target.tvCancle = null;

    tvConfirmListenerView.setOnClickListener(null);
    tvConfirmListenerView = null;
    tvCancleListenerView.setOnClickListener(null);
    tvCancleListenerView = null;
  }
}
