/*
 * Binds the recommend dialog: a title TextView, two EditText fields named for a book and a review,
 * and a confirm Button. Inflate builds dialog_recommend and calls bind. Bind checks each of the
 * four views in turn and constructs the holder only when all are present, so callers can read
 * input from etBook and etReview without null checks.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class DialogRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etBook;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind after all four lookups
   * succeeded.
   */
  private DialogRecommendBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etBook, @NonNull EditText etReview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etBook = etBook;
    this.etReview = etReview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached afterwards if asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendBinding bind(@NonNull View rootView) {
    String missingId;
    // The name is set before each lookup so the exception names the first view that is absent.
    // Example: with et_review missing, btnConfirm and etBook are found, and the error ends in
    // "etReview".
    missingId: {
      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "etBook";
      EditText etBook = rootView.findViewById(R.id.et_book);
      if (etBook == null) {
        break missingId;
      }

      missingId = "etReview";
      EditText etReview = rootView.findViewById(R.id.et_review);
      if (etReview == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogRecommendBinding((LinearLayout) rootView, btnConfirm, etBook, etReview,
          tvTitle);
    }
    // Reached only when a lookup above returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
