/*
 * Wraps the guess_like_big_item layout, a LinearLayout root holding three SimpleDraweeView
 * children, in one object of final fields named first, second and third. Both inflate overloads
 * create the root and pass it to bind, which resolves the three children by id and builds the
 * binding only when all are found.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class GuessLikeBigItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView first;

  @NonNull
  public final SimpleDraweeView second;

  @NonNull
  public final SimpleDraweeView third;

  private GuessLikeBigItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView first, @NonNull SimpleDraweeView second,
      @NonNull SimpleDraweeView third) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessLikeBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessLikeBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false this returns the inflated root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.guess_like_big_item, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuessLikeBigItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "first";
      // The ids first, second and third are looked up only under this root, so the same ids in
      // other layouts do not clash here.
      SimpleDraweeView first = rootView.findViewById(R.id.first);
      if (first == null) {
        break missingId;
      }

      missingId = "second";
      SimpleDraweeView second = rootView.findViewById(R.id.second);
      if (second == null) {
        break missingId;
      }

      missingId = "third";
      SimpleDraweeView third = rootView.findViewById(R.id.third);
      if (third == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GuessLikeBigItemBinding((LinearLayout) rootView, first, second, third);
    }
    // With first present but second absent, missingId is "second" and the message ends with that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
