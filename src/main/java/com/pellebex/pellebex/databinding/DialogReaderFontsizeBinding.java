/*
 * Binds the font-size dialog layout to typed references to its three size-option TextViews, with
 * an AutoRelativeLayout as root. Either inflate overload builds the layout and passes it to bind.
 * Bind looks up each view by ID and returns a holder whose final fields callers use to wire
 * listeners, or throws if a view is absent.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogReaderFontsizeBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final TextView btnSizeBig;

  @NonNull
  public final TextView btnSizeCommon;

  @NonNull
  public final TextView btnSizeSmall;

  private DialogReaderFontsizeBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull TextView btnSizeBig, @NonNull TextView btnSizeCommon,
      @NonNull TextView btnSizeSmall) {
    this.rootView = rootView;
    this.btnSizeBig = btnSizeBig;
    this.btnSizeCommon = btnSizeCommon;
    this.btnSizeSmall = btnSizeSmall;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReaderFontsizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReaderFontsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; any attaching happens
    // on the next lines, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reader_fontsize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReaderFontsizeBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the first absent view: if
    // btnSizeCommon is not found, the message ends in "btnSizeCommon".
    missingId: {
      missingId = "btnSizeBig";
      TextView btnSizeBig = rootView.findViewById(R.id.btnSizeBig);
      if (btnSizeBig == null) {
        break missingId;
      }

      missingId = "btnSizeCommon";
      TextView btnSizeCommon = rootView.findViewById(R.id.btnSizeCommon);
      if (btnSizeCommon == null) {
        break missingId;
      }

      missingId = "btnSizeSmall";
      TextView btnSizeSmall = rootView.findViewById(R.id.btnSizeSmall);
      if (btnSizeSmall == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be an AutoRelativeLayout; any other root type
      // fails here with ClassCastException instead of the missing-view message.
      return new DialogReaderFontsizeBinding((AutoRelativeLayout) rootView, btnSizeBig,
          btnSizeCommon, btnSizeSmall);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
