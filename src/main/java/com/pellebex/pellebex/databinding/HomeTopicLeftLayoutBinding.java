/*
 * Gives typed access to the home_topic_left_layout views: a RelativeLayout root, the ImageView
 * with id icon and, for the child with id layoutContent, a nested HomeTopicTextLayoutBinding. Both
 * inflate overloads end in bind, which resolves every view before calling the private constructor,
 * so an instance never holds a null reference.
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

public final class HomeTopicLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HomeTopicTextLayoutBinding layoutContent;

  private HomeTopicLeftLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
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
  public static HomeTopicLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopicLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root instead of the parent; the
    // parent only supplies layout params, and attaching falls to addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_topic_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopicLeftLayoutBinding bind(@NonNull View rootView) {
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
      // Fails with the nested binding's own message, naming name or sub, if the layoutContent
      // child lacks either view.
      HomeTopicTextLayoutBinding binding_layoutContent = HomeTopicTextLayoutBinding.bind(layoutContent);

      return new HomeTopicLeftLayoutBinding((RelativeLayout) rootView, icon, binding_layoutContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
