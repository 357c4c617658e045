/*
 * Holds typed references to the views of the item_hot_topic layout: a ConstraintLayout root with
 * one ImageView, three TextViews and a SpanTextView. Both inflate overloads build the view tree
 * and hand it to bind. bind looks up each child by id, stops at the first one absent, and
 * otherwise passes all of them to the private constructor. The instance only stores these
 * references; callers read the public fields and getRoot once inflate or bind has returned.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.spannable.SpanTextView;

public final class ItemHotTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final SpanTextView tvTitle;

  private ItemHotTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvRank,
      @NonNull SpanTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is still passed so the inflater can build layout params for the
    // root, while attaching is left to the next step; with attachToParent true the parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.item_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view not found in the layout.
    int id;
    String missingId;
    missingId: {
      id = R.id.ivCover;
      missingId = "ivCover";
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvCount;
      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvRank;
      missingId = "tvRank";
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      SpanTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHotTopicBinding((ConstraintLayout) rootView, ivCover, tvCount, tvDesc, tvRank,
          tvTitle);
    }
    // For example, a layout that lacks tvRank but holds the three views looked up before it ends
    // here with "Missing required view with ID: tvRank".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
