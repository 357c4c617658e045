/*
 * Binds the activity_my_friend layout, a LinearLayout root with a HeadView and a PageListLayout,
 * to two public fields. bind looks up head and then list, and builds the binding only when both
 * are present. The inflate overloads create the tree first and then call bind.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class ActivityMyFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final PageListLayout list;

  private ActivityMyFriendBinding(@NonNull LinearLayout rootView, @NonNull HeadView head,
      @NonNull PageListLayout list) {
    this.rootView = rootView;
    this.head = head;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without attaching it; the explicit addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "head";
      HeadView head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      // Here the field name and resource id match, so a missing R.id.list is reported as "list".
      // If head is also missing, only head is reported, since it is checked first.
      missingId = "list";
      PageListLayout list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      return new ActivityMyFriendBinding((LinearLayout) rootView, head, list);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
