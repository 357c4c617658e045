/*
 * Binds the picture-source dialog: TextViews named for album and photo, plus a cancel Button.
 * Inflate creates dialog_select_pic_type and hands it to bind. Bind returns a holder only after
 * all three views are found, and otherwise throws naming the absent view.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class DialogSelectPicTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvPhoto;

  private DialogSelectPicTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvAlbum, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvAlbum = tvAlbum;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching; attachToParent set to true adds the
    // root by hand and so needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_pic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPicTypeBinding bind(@NonNull View rootView) {
    String missingId;
    // Example: if tv_photo is missing, btnCancel and tvAlbum are found first, then the break
    // yields "Missing required view with ID: tvPhoto".
    missingId: {
      missingId = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "tvAlbum";
      TextView tvAlbum = rootView.findViewById(R.id.tv_album);
      if (tvAlbum == null) {
        break missingId;
      }

      missingId = "tvPhoto";
      TextView tvPhoto = rootView.findViewById(R.id.tv_photo);
      if (tvPhoto == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new DialogSelectPicTypeBinding((LinearLayout) rootView, btnCancel, tvAlbum, tvPhoto);
    }
    // Only reachable through a break from the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
