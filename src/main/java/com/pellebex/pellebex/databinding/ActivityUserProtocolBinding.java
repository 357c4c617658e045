/*
 * Binds the three views head, root and text of the activity_user_protocol layout to final fields.
 * inflate inflates the layout and passes its root to bind, which casts that root to
 * ConstraintLayout. bind throws with the field name of the first view it cannot find.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityUserProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView head;

  /**
   * findViewById also matches the view it is called on. If the outer layout carries the id root,
   * this field and getRoot() are the same object; otherwise this is a nested ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView text;

  private ActivityUserProtocolBinding(@NonNull ConstraintLayout rootView, @NonNull HeadView head,
      @NonNull ConstraintLayout root, @NonNull TextView text) {
    this.rootView = rootView;
    this.head = head;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added with addView after inflation, so parent must
   * not be null in that case.
   */
  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProtocolBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.head;
      missingId = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.root;
      missingId = "root";
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.text;
      missingId = "text";
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ActivityUserProtocolBinding((ConstraintLayout) rootView, head, root, text);
    }
    // Reached only when a lookup above returned null. missingId then holds that view's name, e.g.
    // "text" if head and root were both found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
