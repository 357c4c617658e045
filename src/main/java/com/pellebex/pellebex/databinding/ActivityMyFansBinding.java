/*
 * Binds the activity_my_fans layout, a RelativeLayout root with one PageListLayout, so callers get
 * that view as a non-null field. inflate creates the tree, and bind finds the PageListLayout by
 * id, throwing NullPointerException when it is absent.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class ActivityMyFansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PageListLayout pageList;

  private ActivityMyFansBinding(@NonNull RelativeLayout rootView,
      @NonNull PageListLayout pageList) {
    this.rootView = rootView;
    this.pageList = pageList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The following step adds the root to it when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFansBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "pageList";
      PageListLayout pageList = rootView.findViewById(R.id.page_list);
      if (pageList == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityMyFansBinding((RelativeLayout) rootView, pageList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
