/*
 * Wraps the item_chat_history_header layout, whose root is an AutoLinearLayout from the autolayout
 * library, with no child-view fields. inflate creates the view, optionally attaches it and passes
 * it to bind, which only checks and casts the root.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemChatHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  private ItemChatHistoryHeaderBinding(@NonNull AutoLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHistoryHeaderBinding bind(@NonNull View rootView) {
    // With no child IDs to look up there is no labeled block. The only failures left are a null
    // root, reported as NullPointerException("rootView"), and a wrong root type, which fails at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChatHistoryHeaderBinding((AutoLinearLayout) rootView);
  }
}
