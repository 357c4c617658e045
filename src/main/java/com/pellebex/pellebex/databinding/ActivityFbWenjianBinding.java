/*
 * Binds the activity_fb_wenjian layout: a LinearLayout root holding the head view and the ivAdd
 * image. The inflate overloads inflate the layout and delegate to bind. bind looks up head and
 * then ivAdd, and returns a fixed instance or throws on the first view that is absent.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityFbWenjianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final ImageView ivAdd;

  private ActivityFbWenjianBinding(@NonNull LinearLayout rootView, @NonNull HeadView head,
      @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.head = head;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFbWenjianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFbWenjianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; only attachToParent decides attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fb_wenjian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFbWenjianBinding bind(@NonNull View rootView) {
    // On the first missing view, the binding field name is reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.head;
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        missingId = "head";
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        missingId = "ivAdd";
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityFbWenjianBinding((LinearLayout) rootView, head, ivAdd);
    }
    // The message carries the field name, not the resource id name: a missing iv_add is reported
    // as ivAdd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
