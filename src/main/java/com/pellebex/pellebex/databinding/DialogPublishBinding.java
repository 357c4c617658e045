/*
 * Binds the dialog_publish layout, whose root is a FrameLayout, to two ImageViews and two
 * RelativeLayouts. Both inflate overloads end in bind. bind finds the children by ID in order and
 * either returns a full binding or throws, naming the first field it could not find.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

@SuppressWarnings("ALL")
public final class DialogPublishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field and ID names are identical (dongtai, R.id.dongtai), so an error message for this
   * view names the ID directly.
   */
  @NonNull
  public final ImageView dongtai;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final RelativeLayout rlTuishu;

  @NonNull
  public final ImageView tiezi;

  private DialogPublishBinding(@NonNull FrameLayout rootView, @NonNull ImageView dongtai,
      @NonNull RelativeLayout rlFile, @NonNull RelativeLayout rlTuishu, @NonNull ImageView tiezi) {
    this.rootView = rootView;
    this.dongtai = dongtai;
    this.rlFile = rlFile;
    this.rlTuishu = rlTuishu;
    this.tiezi = tiezi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false, so the root receives the parent's layout params but stays
    // detached until the optional addView.
    View root = inflater.inflate(R.layout.dialog_publish, parent, false);
    // parent must be non-null when attachToParent is true. inflate(inflater) passes false, so its
    // null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingId;
    missingId: {
      missingId = "dongtai";
      ImageView dongtai = (ImageView) rootView.findViewById(R.id.dongtai);
      if (dongtai == null) {
        break missingId;
      }

      missingId = "rlFile";
      RelativeLayout rlFile = (RelativeLayout) rootView.findViewById(R.id.rl_file);
      if (rlFile == null) {
        break missingId;
      }

      missingId = "rlTuishu";
      RelativeLayout rlTuishu = (RelativeLayout) rootView.findViewById(R.id.rl_tuishu);
      if (rlTuishu == null) {
        break missingId;
      }

      missingId = "tiezi";
      ImageView tiezi = (ImageView) rootView.findViewById(R.id.tiezi);
      if (tiezi == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root type throws ClassCastException after
      // all lookups succeed.
      return new DialogPublishBinding((FrameLayout) rootView, dongtai, rlFile, rlTuishu, tiezi);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
