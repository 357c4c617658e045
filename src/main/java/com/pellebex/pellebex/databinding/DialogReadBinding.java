/*
 * Binds the dialog_read layout: cancel and continue Buttons plus title and content TextViews
 * inside a LinearLayout root. inflate produces the tree and forwards it to bind. bind resolves the
 * four IDs in order and throws on the first miss, so a returned binding always holds four non-null
 * views.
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

@SuppressWarnings("ALL")
public final class DialogReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView tvContent;

  /**
   * Looked up last, so a missing tv_title is reported only when the other three views are present.
   */
  @NonNull
  public final TextView tvTitle;

  private DialogReadBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContinue, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attachment; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingId;
    // Example: a layout with btn_cancel and tv_content but no btn_continue breaks at
    // "btnContinue", and tv_content and tv_title are never searched.
    missingId: {
      missingId = "btnCancel";
      Button btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnContinue";
      Button btnContinue = (Button) rootView.findViewById(R.id.btn_continue);
      if (btnContinue == null) {
        break missingId;
      }

      missingId = "tvContent";
      // Uses the same ID name, tv_content, as DialogHintBinding. Lookups are scoped to this root,
      // so the two layouts do not interfere.
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogReadBinding((LinearLayout) rootView, btnCancel, btnContinue, tvContent,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
