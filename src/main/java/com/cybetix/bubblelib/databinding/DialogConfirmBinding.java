/*
 * Binds the dialog_confirm layout, a ConstraintLayout root with three divider views and four
 * TextViews, to typed public fields. The inflate overloads create the tree and hand it to bind,
 * and bind can also wrap a tree inflated elsewhere. Each field holds the view found in that tree,
 * so changes made through a field show on screen.
 */
package com.cybetix.bubblelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineContent;

  @NonNull
  public final View lineContentV;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View lineContent,
      @NonNull View lineContentV, @NonNull View lineTitle, @NonNull TextView tvContent,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineContent = lineContent;
    this.lineContentV = lineContentV;
    this.lineTitle = lineTitle;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params for the root, so the
    // root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the parent only shapes layout
    // params. addView below does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // The ids are checked in declaration order, and missingId is updated before each findViewById.
    // So the first absent view is the one named in the thrown NullPointerException, for example
    // tvNegative when the four views before it are present.
    String missingId;
    missing: {
      missingId = "lineContent";
      View lineContent = rootView.findViewById(R.id.lineContent);
      if (lineContent == null) {
        break missing;
      }

      missingId = "lineContentV";
      View lineContentV = rootView.findViewById(R.id.lineContentV);
      if (lineContentV == null) {
        break missing;
      }

      missingId = "lineTitle";
      View lineTitle = rootView.findViewById(R.id.lineTitle);
      if (lineTitle == null) {
        break missing;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missing;
      }

      missingId = "tvNegative";
      TextView tvNegative = rootView.findViewById(R.id.tvNegative);
      if (tvNegative == null) {
        break missing;
      }

      missingId = "tvPositive";
      TextView tvPositive = rootView.findViewById(R.id.tvPositive);
      if (tvPositive == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missing;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogConfirmBinding((ConstraintLayout) rootView, lineContent, lineContentV,
          lineTitle, tvContent, tvNegative, tvPositive, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
