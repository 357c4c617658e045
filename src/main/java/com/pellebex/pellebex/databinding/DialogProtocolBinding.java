/*
 * Binds the dialog_protocol layout: agree and cancel Buttons, a ScrollView and a content TextView
 * under a LinearLayout root. inflate creates the tree and delegates to bind. bind checks the four
 * IDs in order and throws a NullPointerException naming the first field that is absent.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

@SuppressWarnings("ALL")
public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnCancel;

  /**
   * Looked up by R.id.scrollView. The search covers all descendants of the root, so tvContent is
   * found whether or not it is nested inside this ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  private DialogProtocolBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnCancel, @NonNull ScrollView scrollView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here; the root is attached later, and
    // only when requested.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingId;
    missingId: {
      missingId = "btnAgree";
      Button btnAgree = (Button) rootView.findViewById(R.id.btn_agree);
      if (btnAgree == null) {
        break missingId;
      }

      missingId = "btnCancel";
      // Uses R.id.btn_cancel, the same ID name as the cancel Button in DialogReadBinding. Each
      // binding searches only its own root, so the shared name causes no mix-up.
      Button btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new DialogProtocolBinding((LinearLayout) rootView, btnAgree, btnCancel, scrollView,
          tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
