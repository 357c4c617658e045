/*
 * Binds the send-gift dialog's views, with a ConstraintLayout as root: a gift ImageView and
 * TextViews named for balance, description, gift name and send. Inflate builds dialog_send_gift
 * and calls bind. Bind resolves the five views in order and constructs the holder only when all
 * exist, so each field can be used without null checks.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class DialogSendGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private DialogSendGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvBalance, @NonNull TextView tvDesc, @NonNull TextView tvGiftName,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvBalance = tvBalance;
    this.tvDesc = tvDesc;
    this.tvGiftName = tvGiftName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's root; attaching on request
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftBinding bind(@NonNull View rootView) {
    String missingId;
    // If tvGiftName is missing, the first three lookups pass and the exception ends in
    // "tvGiftName"; tvSend is then never searched.
    missingId: {
      missingId = "ivGift";
      // These IDs are camelCase, so each name reported in the exception matches its resource ID
      // exactly.
      ImageView ivGift = rootView.findViewById(R.id.ivGift);
      if (ivGift == null) {
        break missingId;
      }

      missingId = "tvBalance";
      TextView tvBalance = rootView.findViewById(R.id.tvBalance);
      if (tvBalance == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvGiftName";
      TextView tvGiftName = rootView.findViewById(R.id.tvGiftName);
      if (tvGiftName == null) {
        break missingId;
      }

      missingId = "tvSend";
      TextView tvSend = rootView.findViewById(R.id.tvSend);
      if (tvSend == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; a different root type fails here with
      // ClassCastException.
      return new DialogSendGiftBinding((ConstraintLayout) rootView, ivGift, tvBalance, tvDesc,
          tvGiftName, tvSend);
    }
    // Reached only when one of the five lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
