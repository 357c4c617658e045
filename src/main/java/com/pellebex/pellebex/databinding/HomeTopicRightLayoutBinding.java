/*
 * Wraps the home_topic_right_layout views the same way HomeTopicLeftLayoutBinding wraps the left
 * variant: a RelativeLayout root, an ImageView under id icon and a HomeTopicTextLayoutBinding
 * built over the layoutContent child. Callers reach it through inflate or bind, and bind checks
 * the views in a fixed order before constructing.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class HomeTopicRightLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HomeTopicTextLayoutBinding layoutContent;

  private HomeTopicRightLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull HomeTopicTextLayoutBinding layoutContent) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopicRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopicRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_topic_right_layout, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException, so callers
    // that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopicRightLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "layoutContent";
      View layoutContent = rootView.findViewById(R.id.layoutContent);
      if (layoutContent == null) {
        break missingId;
      }
      // Reuses the text binding so name and sub are looked up inside the layoutContent subtree,
      // not anywhere under the root.
      HomeTopicTextLayoutBinding binding_layoutContent = HomeTopicTextLayoutBinding.bind(layoutContent);

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new HomeTopicRightLayoutBinding((RelativeLayout) rootView, icon, binding_layoutContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
