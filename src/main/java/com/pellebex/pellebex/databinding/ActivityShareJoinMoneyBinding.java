/*
 * Maps R.layout.activity_share_join_money, rooted at a RelativeLayout, onto six fields: an
 * included section wrapped in ShareResultLayoutBinding, a HeadView, a SimpleDraweeView, a SeekBar
 * and two LinearLayouts. bind checks the IDs in a fixed order and builds the nested binding right
 * after its container is found. It constructs the instance only when all six lookups succeed, and
 * the inflate overloads create the tree and pass it to bind.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityShareJoinMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding whose root is the view under R.id.friend; callers reach its inner views through
   * this object.
   */
  @NonNull
  public final ShareResultLayoutBinding friend;

  @NonNull
  public final HeadView head;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final SeekBar progressHorizontal;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout resultLayout;

  private ActivityShareJoinMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull ShareResultLayoutBinding friend, @NonNull HeadView head,
      @NonNull SimpleDraweeView image, @NonNull SeekBar progressHorizontal,
      @NonNull LinearLayout progressLayout, @NonNull LinearLayout resultLayout) {
    this.rootView = rootView;
    this.friend = friend;
    this.head = head;
    this.image = image;
    this.progressHorizontal = progressHorizontal;
    this.progressLayout = progressLayout;
    this.resultLayout = resultLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareJoinMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with no parent, the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareJoinMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than passed to the inflater, so the returned root
    // is the layout's own root. Passing true requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_share_join_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareJoinMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.friend;
      missingId = "friend";
      View friend = rootView.findViewById(id);
      if (friend == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an error from inside it comes out
      // before head, image and the rest are checked.
      ShareResultLayoutBinding binding_friend = ShareResultLayoutBinding.bind(friend);

      id = R.id.head;
      missingId = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.image;
      missingId = "image";
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      missingId = "progressHorizontal";
      SeekBar progressHorizontal = rootView.findViewById(id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      missingId = "progressLayout";
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.result_layout;
      missingId = "resultLayout";
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      // The argument order matches the constructor. The RelativeLayout cast throws
      // ClassCastException if the inflated root is of another type.
      return new ActivityShareJoinMoneyBinding((RelativeLayout) rootView, binding_friend, head,
          image, progressHorizontal, progressLayout, resultLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
