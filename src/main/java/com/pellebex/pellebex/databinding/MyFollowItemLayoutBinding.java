/*
 * Wraps the my_follow_item_layout view tree, whose only bound child is the follow button. The
 * inflate overloads create the tree and pass it to bind, which looks up that one button and casts
 * the root to RelativeLayout. A tree without the button makes bind throw a NullPointerException
 * naming followBtn.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class MyFollowItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button followBtn;

  private MyFollowItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button followBtn) {
    this.rootView = rootView;
    this.followBtn = followBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always built unattached; with attachToParent true it is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.my_follow_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFollowItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view's field name is recorded and the block is left.
    String missingId;
    missingId: {
      Button followBtn = rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        missingId = "followBtn";
        break missingId;
      }
      // Casting to RelativeLayout fails with ClassCastException if a different root view type is
      // passed to bind.
      return new MyFollowItemLayoutBinding((RelativeLayout) rootView, followBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
