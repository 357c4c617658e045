/*
 * Binds the book detail layout, a RelativeLayout with a header and an included comment input area.
 * bind resolves the header, then finds the view under input_layout and passes it to
 * CommentInputLayoutBinding.bind. As a result, the inputLayout field is a nested binding rather
 * than a view.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityBookDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView head;

  /**
   * Built from the view found under input_layout, so that view's contents are reached through this
   * object.
   */
  @NonNull
  public final CommentInputLayoutBinding inputLayout;

  private ActivityBookDetailBinding(@NonNull RelativeLayout rootView, @NonNull HeadView head,
      @NonNull CommentInputLayoutBinding inputLayout) {
    this.rootView = rootView;
    this.head = head;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      HeadView head = (HeadView) rootView.findViewById(R.id.head);
      if (head == null) {
        missingId = "head";
        break missingId;
      }
      // Only presence is checked here, as a plain View; the nested binding handles the view's
      // contents.
      View inputLayout = rootView.findViewById(R.id.input_layout);
      if (inputLayout == null) {
        missingId = "inputLayout";
        break missingId;
      }
      // This call runs outside the missing-id reporting above, so any failure inside it surfaces
      // from the nested bind instead of the throw below.
      CommentInputLayoutBinding binding_inputLayout = CommentInputLayoutBinding.bind(inputLayout);
      return new ActivityBookDetailBinding((RelativeLayout) rootView, head, binding_inputLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
