/*
 * Binds the dialog_waiting_scan layout, a LinearLayout root containing a Button, btnStop, and a
 * TextView, tvContent. inflate turns R.layout.dialog_waiting_scan into views and calls bind, which
 * looks for btnStop and then tvContent. If either lookup gives null, bind throws a
 * NullPointerException naming the first missing one. Otherwise it returns a binding whose fields
 * never change.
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

public final class DialogWaitingScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final TextView tvContent;

  private DialogWaitingScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnStop,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below, so a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.dialog_waiting_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingScanBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Example: with btnStop present and tvContent missing, the message is "Missing required view
    // with ID: tvContent".
    missingId: {
      missingId = "btnStop";
      Button btnStop = rootView.findViewById(R.id.btn_stop);
      if (btnStop == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogWaitingScanBinding((LinearLayout) rootView, btnStop, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
