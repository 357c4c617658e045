/*
 * Binds the fragment_message layout: a LinearLayout root holding an AppBarLayout, a HeadView, a
 * FrameLayout, a RelativeLayout, several TextViews and a plain View, all resolved by id. inflate
 * builds the tree and passes its root to bind, which checks the nine ids in a fixed order and
 * either returns a holder of final references or throws. The holder keeps no state beyond those
 * references, so callers read its public fields directly.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final HeadView head;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final TextView tvFavoriteAttentionDig;

  @NonNull
  public final TextView tvFileMessage;

  @NonNull
  public final TextView tvMyMessage;

  /**
   * Typed as plain View, so no cast is applied on lookup and any view class under id tv_red is
   * accepted.
   */
  @NonNull
  public final View tvRed;

  @NonNull
  public final TextView tvSystemMessage;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flContent, @NonNull HeadView head,
      @NonNull RelativeLayout rlFile, @NonNull TextView tvFavoriteAttentionDig,
      @NonNull TextView tvFileMessage, @NonNull TextView tvMyMessage, @NonNull View tvRed,
      @NonNull TextView tvSystemMessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flContent = flContent;
    this.head = head;
    this.rlFile = rlFile;
    this.tvFavoriteAttentionDig = tvFavoriteAttentionDig;
    this.tvFileMessage = tvFileMessage;
    this.tvMyMessage = tvMyMessage;
    this.tvRed = tvRed;
    this.tvSystemMessage = tvSystemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but told not to attach. Attaching happens in the branch below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String name;
    // Every lookup first sets name and breaks out on null, so the single throw after the block
    // reports the first missing id in this order. For example, if head and rl_file are both
    // absent, appBarLayout and flContent pass, the block exits at head, and rlFile is never looked
    // up.
    missingId: {
      name = "appBarLayout";
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      name = "flContent";
      // Some field names differ from their ids, as fl_content becomes flContent, and the exception
      // message reports the field name, not the id.
      FrameLayout flContent = (FrameLayout) rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      name = "head";
      HeadView head = (HeadView) rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      name = "rlFile";
      RelativeLayout rlFile = (RelativeLayout) rootView.findViewById(R.id.rl_file);
      if (rlFile == null) {
        break missingId;
      }

      name = "tvFavoriteAttentionDig";
      TextView tvFavoriteAttentionDig = (TextView) rootView.findViewById(R.id.tv_favorite_attention_dig);
      if (tvFavoriteAttentionDig == null) {
        break missingId;
      }

      name = "tvFileMessage";
      TextView tvFileMessage = (TextView) rootView.findViewById(R.id.tv_file_message);
      if (tvFileMessage == null) {
        break missingId;
      }

      name = "tvMyMessage";
      TextView tvMyMessage = (TextView) rootView.findViewById(R.id.tv_my_message);
      if (tvMyMessage == null) {
        break missingId;
      }

      name = "tvRed";
      View tvRed = rootView.findViewById(R.id.tv_red);
      if (tvRed == null) {
        break missingId;
      }

      name = "tvSystemMessage";
      TextView tvSystemMessage = (TextView) rootView.findViewById(R.id.tv_system_message);
      if (tvSystemMessage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentMessageBinding((LinearLayout) rootView, appBarLayout, flContent, head,
          rlFile, tvFavoriteAttentionDig, tvFileMessage, tvMyMessage, tvRed, tvSystemMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
