/*
 * Holds typed references into R.layout.activity_share, a LinearLayout root with a Button, a
 * HeadView and two TextViews. Every instance comes out of bind, reached directly or through the
 * inflate overloads, and holds only views that bind has found.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final HeadView head;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvJifen;

  /**
   * Private, so no instance can exist with a null field; bind is its only caller.
   */
  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull HeadView head, @NonNull TextView tvCount, @NonNull TextView tvJifen) {
    this.rootView = rootView;
    this.btn = btn;
    this.head = head;
    this.tvCount = tvCount;
    this.tvJifen = tvJifen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though it is not attached here. Attachment happens
    // below only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String missingId;
    // break missingId leaves the block and lands on the throw, while a normal pass reaches the
    // return inside. So the throw runs only after a failed lookup.
    missingId: {
      id = R.id.btn;
      missingId = "btn";
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.head;
      missingId = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tv_count;
      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      missingId = "tvJifen";
      TextView tvJifen = rootView.findViewById(id);
      if (tvJifen == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout root type; a different root raises
      // ClassCastException instead of the NullPointerException below.
      return new ActivityShareBinding((LinearLayout) rootView, btn, head, tvCount, tvJifen);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
