/*
 * Wraps the my_friend_item_layout view tree, whose root is a HorizontalDragLayout holding a
 * content area and a delete text view. bind resolves the content view and wraps it in a nested
 * UserItemLayoutBinding, then looks up delete. Callers reach the content's own views through that
 * nested binding.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.HorizontalDragLayout;

public final class MyFriendItemLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalDragLayout rootView;

  /**
   * This is a nested binding built from the view under the content ID, not the view itself;
   * getRoot on it returns that view.
   */
  @NonNull
  public final UserItemLayoutBinding content;

  @NonNull
  public final TextView delete;

  private MyFriendItemLayoutBinding(@NonNull HorizontalDragLayout rootView,
      @NonNull UserItemLayoutBinding content, @NonNull TextView delete) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
  }

  @Override
  @NonNull
  public HorizontalDragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFriendItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFriendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_friend_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFriendItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view's field name is recorded and the block is left.
    String missingId;
    missingId: {
      View content = rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }
      // The nested binding is built before delete is looked up, so anything
      // UserItemLayoutBinding.bind throws comes out of this method first.
      UserItemLayoutBinding binding_content = UserItemLayoutBinding.bind(content);
      TextView delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        missingId = "delete";
        break missingId;
      }
      // The root must be a HorizontalDragLayout, or this cast throws ClassCastException.
      return new MyFriendItemLayoutBinding((HorizontalDragLayout) rootView, binding_content, delete);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
