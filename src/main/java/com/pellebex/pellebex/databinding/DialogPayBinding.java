/*
 * Binds the dialog_pay layout: a buy Button, two CheckBoxes, two nested LinearLayout rows and a
 * money TextView under a LinearLayout root. The inflate methods create the view tree and hand its
 * root to bind. bind looks up the six children in a fixed order and returns a binding only when
 * all are found. The CheckBoxes and the row layouts are independent fields; nothing here links a
 * row to its CheckBox or keeps the two boxes exclusive.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

@SuppressWarnings("ALL")
public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final CheckBox cbSelectAli;

  @NonNull
  public final CheckBox cbSelectWeChat;

  /**
   * A LinearLayout inside the root, distinct from rootView. findViewById searches all descendants,
   * so nested rows are found at any depth.
   */
  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llWeChat;

  @NonNull
  public final TextView tvMoney;

  private DialogPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull CheckBox cbSelectAli, @NonNull CheckBox cbSelectWeChat,
      @NonNull LinearLayout llAliPay, @NonNull LinearLayout llWeChat, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cbSelectAli = cbSelectAli;
    this.cbSelectWeChat = cbSelectWeChat;
    this.llAliPay = llAliPay;
    this.llWeChat = llWeChat;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingId;
    // The six lookups run in field order, and the first null stops the block, so later fields are
    // never searched. Example: if cb_select_we_chat is missing, the message names "cbSelectWeChat"
    // even when ll_we_chat is missing too.
    missingId: {
      missingId = "btnBuy";
      Button btnBuy = (Button) rootView.findViewById(R.id.btn_buy);
      if (btnBuy == null) {
        break missingId;
      }

      missingId = "cbSelectAli";
      CheckBox cbSelectAli = (CheckBox) rootView.findViewById(R.id.cb_select_ali);
      if (cbSelectAli == null) {
        break missingId;
      }

      missingId = "cbSelectWeChat";
      CheckBox cbSelectWeChat = (CheckBox) rootView.findViewById(R.id.cb_select_we_chat);
      if (cbSelectWeChat == null) {
        break missingId;
      }

      missingId = "llAliPay";
      LinearLayout llAliPay = (LinearLayout) rootView.findViewById(R.id.ll_ali_pay);
      if (llAliPay == null) {
        break missingId;
      }

      missingId = "llWeChat";
      LinearLayout llWeChat = (LinearLayout) rootView.findViewById(R.id.ll_we_chat);
      if (llWeChat == null) {
        break missingId;
      }

      missingId = "tvMoney";
      TextView tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast to LinearLayout is needed because bind accepts any View; a root of the wrong type
      // throws ClassCastException.
      return new DialogPayBinding((LinearLayout) rootView, btnBuy, cbSelectAli, cbSelectWeChat,
          llAliPay, llWeChat, tvMoney);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
