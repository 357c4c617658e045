/*
 * Binds the dialog_update layout, whose root is a FrameLayout containing a Button, an ImageView
 * and three TextViews. The two inflate overloads inflate R.layout.dialog_update, optionally add
 * the root to a parent, and then call bind. bind checks btnInstall, ivHead, tvClose, tvDesc and
 * tvTitle in that order and creates the binding only when all five are present. The first absent
 * view is named in a NullPointerException. The resulting fields are final, so a binding always
 * refers to the one view tree it was built from.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * The FrameLayout root; bind casts its argument to FrameLayout, so this layout's root must keep
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull Button btnInstall,
      @NonNull ImageView ivHead, @NonNull TextView tvClose, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivHead = ivHead;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "btnInstall";
      Button btnInstall = rootView.findViewById(R.id.btn_install);
      if (btnInstall == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "tvClose";
      TextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUpdateBinding((FrameLayout) rootView, btnInstall, ivHead, tvClose, tvDesc,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
