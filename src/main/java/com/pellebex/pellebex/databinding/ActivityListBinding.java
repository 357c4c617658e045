/*
 * Binds the views of the activity_list layout, a HeadView and a RecyclerView under a LinearLayout
 * root, to final fields. inflate builds the tree and passes the root to bind. bind can also wrap a
 * tree inflated elsewhere. bind checks both children and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityListBinding implements ViewBinding {
  /**
   * Cast from the view given to bind. A non-LinearLayout root throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityListBinding(@NonNull LinearLayout rootView, @NonNull HeadView head,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.head = head;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent, if given, only supplies layout params. Attaching happens
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is reassigned before each lookup. For example, a missing R.id.recyclerView leaves
    // it as "recyclerView" for the exception.
    missingId: {
      missingId = "head";
      HeadView head = (HeadView) rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both head and recyclerView were found.
      return new ActivityListBinding((LinearLayout) rootView, head, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
