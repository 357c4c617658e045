/*
 * Binds the five views of the activity_tag_shopping layout to final fields under a RelativeLayout
 * root. Those views are an inner RelativeLayout, a SimpleDraweeView icon, a PageListLayout, a
 * TextView tag and its LinearLayout container. inflate builds the tree and passes the root to
 * bind, which checks the ids in order. bind returns a binding only when all five are present, and
 * throws naming the first missing one otherwise.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class ActivityTagShoppingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityTagShopping;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final PageListLayout pageList;

  @NonNull
  public final TextView tag;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Private, so callers must go through bind or inflate, which supply only views that were found.
   */
  private ActivityTagShoppingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTagShopping, @NonNull SimpleDraweeView icon,
      @NonNull PageListLayout pageList, @NonNull TextView tag, @NonNull LinearLayout tagLayout) {
    this.rootView = rootView;
    this.activityTagShopping = activityTagShopping;
    this.icon = icon;
    this.pageList = pageList;
    this.tag = tag;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind receives the layout root instead of the
    // parent; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tag_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagShoppingBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // The labeled block lets any failed lookup jump straight to the single throw; with icon and
    // tag both missing, only icon is reported because the tag lookup is never reached.
    missingId: {
      id = R.id.activity_tag_shopping;
      RelativeLayout activityTagShopping = rootView.findViewById(id);
      if (activityTagShopping == null) {
        missingName = "activityTagShopping";
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        missingName = "icon";
        break missingId;
      }

      id = R.id.page_list;
      PageListLayout pageList = rootView.findViewById(id);
      if (pageList == null) {
        missingName = "pageList";
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        missingName = "tag";
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        missingName = "tagLayout";
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, or ClassCastException is thrown after all
      // five lookups have passed.
      return new ActivityTagShoppingBinding((RelativeLayout) rootView, activityTagShopping, icon,
          pageList, tag, tagLayout);
    }
    // Only breaks lead here, and each sets missingName first, so the message always names a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
