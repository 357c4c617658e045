/*
 * Wires a PayDialog to its layout. The constructor looks up the amount text, the two
 * payment-choice checkboxes, their two row layouts and the buy button by id, and stores each one
 * in the dialog's fields. Clicks on all five clickable views go to the dialog's single
 * onViewClicked, which must tell them apart by the view it receives. Each clickable view is also
 * kept here so that unbind can detach its listener; unbind works once and leaves the dialog's
 * fields null.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class PayDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private PayDialog target;

  /**
   * Kept only so unbind can remove this view's click listener; the dialog's own field is cleared
   * separately.
   */
  private View weChatCheckListenerView;
  private View weChatLayoutListenerView;
  private View aliCheckListenerView;
  private View aliLayoutListenerView;
  private View buyButtonListenerView;

  public PayDialog_ViewBinding(PayDialog dialog) {
    // Searches the dialog's whole window tree, so the layout must already be in the window, since
    // every id below is required.
    this(dialog, dialog.getWindow().getDecorView());
  }

  public PayDialog_ViewBinding(final PayDialog target, View view) {
    this.target = target;

    target.mTvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // Throws if the id is not found under the root, and the quoted text names the field and
    // handler in that error; castView then throws if the view is not a CheckBox.
    View view1 = Utils.findRequiredView(view, R.id.cb_select_we_chat, "field 'mCbSelectWeChat' and method 'onViewClicked'");
    target.mCbSelectWeChat = Utils.castView(view1, R.id.cb_select_we_chat, "field 'mCbSelectWeChat'", CheckBox.class);
    weChatCheckListenerView = view1;
    // The debouncing listener drops a quick repeat click instead of passing it to onViewClicked.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.ll_we_chat, "field 'mLlWeChat' and method 'onViewClicked'");
    target.mLlWeChat = Utils.castView(view2, R.id.ll_we_chat, "field 'mLlWeChat'", LinearLayout.class);
    weChatLayoutListenerView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.cb_select_ali, "field 'mCbSelectAli' and method 'onViewClicked'");
    target.mCbSelectAli = Utils.castView(view3, R.id.cb_select_ali, "field 'mCbSelectAli'", CheckBox.class);
    aliCheckListenerView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.ll_ali_pay, "field 'mLlAliPay' and method 'onViewClicked'");
    target.mLlAliPay = Utils.castView(view4, R.id.ll_ali_pay, "field 'mLlAliPay'", LinearLayout.class);
    aliLayoutListenerView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = Utils.castView(view5, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
    buyButtonListenerView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayDialog target = this.target;
    // target is nulled on the next line, so a repeated unbind throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mCbSelectWeChat = null;
    target.mLlWeChat = null;
    target.mCbSelectAli = null;
    target.mLlAliPay = null;
    target.mBtnBuy = null;

    // Removing the listeners means the views can no longer call into the dialog through the
    // anonymous classes after unbind.
    weChatCheckListenerView.setOnClickListener(null);
    weChatCheckListenerView = null;
    weChatLayoutListenerView.setOnClickListener(null);
    weChatLayoutListenerView = null;
    aliCheckListenerView.setOnClickListener(null);
    aliCheckListenerView = null;
    aliLayoutListenerView.setOnClickListener(null);
    aliLayoutListenerView = null;
    buyButtonListenerView.setOnClickListener(null);
    buyButtonListenerView = null;
  }
}
