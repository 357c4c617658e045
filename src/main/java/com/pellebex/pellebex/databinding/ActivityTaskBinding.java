/*
 * Gives typed access to the head bar, empty-state image and RecyclerView of the activity_task
 * layout, each resolved once by id. Both inflate overloads inflate the layout and pass its root to
 * bind. bind either returns a filled binding or throws, naming the first view it could not find.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityTaskBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeadView head;

  public final ImageView ivEmpty;

  public final RecyclerView recyclerView;

  private ActivityTaskBinding(LinearLayout rootView, HeadView head, ImageView ivEmpty,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.head = head;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTaskBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityTaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens below, so a null
    // parent is fine while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTaskBinding bind(View rootView) {
    String missingId;
    // The order is head, ivEmpty, recyclerView, so the exception names the earliest absent view.
    missingId: {
      HeadView head = rootView.findViewById(R.id.head);
      if (head == null) {
        missingId = "head";
        break missingId;
      }
      ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
        missingId = "ivEmpty";
        break missingId;
      }
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityTaskBinding((LinearLayout) rootView, head, ivEmpty, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
