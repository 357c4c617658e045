/*
 * Binds R.layout.activity_shopping_detail, a LinearLayout root, to a PageListLayout and an
 * included block wrapped in CommentInputLayoutBinding. bind finds both IDs in order and builds the
 * nested binding from the container it found. If a view is missing, it throws and names the first
 * missing field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class ActivityShoppingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageListLayout pageList;

  /**
   * Nested binding for the view under R.id.replyLayout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final CommentInputLayoutBinding replyLayout;

  private ActivityShoppingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PageListLayout pageList, @NonNull CommentInputLayoutBinding replyLayout) {
    this.rootView = rootView;
    this.pageList = pageList;
    this.replyLayout = replyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches the root when asked,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_shopping_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String missingId;
    missingId: {
      // The resource names here are camelCase, so the reported field name matches the ID, e.g.
      // "pageList".
      id = R.id.pageList;
      missingId = "pageList";
      PageListLayout pageList = rootView.findViewById(id);
      if (pageList == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      missingId = "replyLayout";
      View replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }
      // Runs only after the container is confirmed non-null. An exception from the nested bind
      // propagates in place of the message below.
      CommentInputLayoutBinding binding_replyLayout = CommentInputLayoutBinding.bind(replyLayout);

      return new ActivityShoppingDetailBinding((LinearLayout) rootView, pageList,
          binding_replyLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
