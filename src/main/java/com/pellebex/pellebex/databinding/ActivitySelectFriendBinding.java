/*
 * Holds typed references to the LinearLayout root of R.layout.activity_select_friend and to its
 * two required children, a HeadView and a PageListLayout. Callers either inflate the layout
 * through an inflate overload or pass an existing tree to bind. Both paths end in bind, which
 * looks up each child by ID and then either returns a fully populated instance or throws.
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

public final class ActivitySelectFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final PageListLayout list;

  private ActivitySelectFriendBinding(@NonNull LinearLayout rootView, @NonNull HeadView head,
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
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, and the parent only supplies layout params. Attaching
    // is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFriendBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.head;
      missingId = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.list;
      missingId = "list";
      PageListLayout list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new ActivitySelectFriendBinding((LinearLayout) rootView, head, list);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
