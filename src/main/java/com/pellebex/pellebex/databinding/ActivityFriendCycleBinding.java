/*
 * Binds the activity_friend_cycle layout: a LinearLayout root and one PageListLayout looked up by
 * the page_list id. Callers inflate through either inflate overload or call bind on an existing
 * view; both paths end in the single lookup in bind.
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

public final class ActivityFriendCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageListLayout pageList;

  private ActivityFriendCycleBinding(@NonNull LinearLayout rootView,
      @NonNull PageListLayout pageList) {
    this.rootView = rootView;
    this.pageList = pageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_friend_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendCycleBinding bind(@NonNull View rootView) {
    // On the first missing view, the binding field name is reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.page_list;
      PageListLayout pageList = rootView.findViewById(id);
      if (pageList == null) {
        missingId = "pageList";
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFriendCycleBinding((LinearLayout) rootView, pageList);
    }
    // Reached only when page_list is absent, giving a message that ends in pageList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
