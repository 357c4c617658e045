/*
 * Wraps the add-image layout, whose top view must be a RelativeLayout, and exposes its header and
 * image list. Both inflate overloads reach bind, which checks the two children in order and throws
 * if either is absent. Callers can therefore read the fields without null checks.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityAddImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final RecyclerView imageList;

  private ActivityAddImageBinding(@NonNull RelativeLayout rootView, @NonNull HeadView head,
      @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.head = head;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied against any
   * container.
   */
  @NonNull
  public static ActivityAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_image, parent, false);
    // Setting attachToParent to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddImageBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      HeadView head = (HeadView) rootView.findViewById(R.id.head);
      if (head == null) {
        missingId = "head";
        break missingId;
      }
      RecyclerView imageList = (RecyclerView) rootView.findViewById(R.id.image_list);
      if (imageList == null) {
        // The message names the Java field, not the resource id: image_list is reported as
        // imageList.
        missingId = "imageList";
        break missingId;
      }
      // Casting the top view fails with ClassCastException if the layout root is not a
      // RelativeLayout.
      return new ActivityAddImageBinding((RelativeLayout) rootView, head, imageList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
