/*
 * Binds topic_head_layout, a RelativeLayout root holding an icon, a FlowLayout and four TextViews.
 * inflate turns the resource into views and passes the root to bind, which looks up the six
 * children in field order. The first missing child ends the search with a NullPointerException
 * naming it; otherwise the private constructor stores all six in public final fields.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widgets.FlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class TopicHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allCount;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final FlowLayout keysLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView todayCout;

  @NonNull
  public final TextView topicCount;

  private TopicHeadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView allCount,
      @NonNull SimpleDraweeView icon, @NonNull FlowLayout keysLayout, @NonNull TextView name,
      @NonNull TextView todayCout, @NonNull TextView topicCount) {
    this.rootView = rootView;
    this.allCount = allCount;
    this.icon = icon;
    this.keysLayout = keysLayout;
    this.name = name;
    this.todayCout = todayCout;
    this.topicCount = topicCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the layout root, not the parent, which bind relies on when it
    // casts; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.topic_head_layout, parent, false);
    // A true flag needs a non-null parent, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicHeadLayoutBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view could not be found
    String missingId;
    // Breaking out skips the return, so falling past this block means a lookup failed and
    // missingId holds that field's name.
    missingId: {
      missingId = "allCount";
      TextView allCount = rootView.findViewById(R.id.all_count);
      if (allCount == null) {
        break missingId;
      }

      missingId = "icon";
      SimpleDraweeView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "keysLayout";
      FlowLayout keysLayout = rootView.findViewById(R.id.keys_layout);
      if (keysLayout == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "todayCout";
      // A failure here is reported as todayCout, the field spelling, while the id is today_cout.
      TextView todayCout = rootView.findViewById(R.id.today_cout);
      if (todayCout == null) {
        break missingId;
      }

      missingId = "topicCount";
      TextView topicCount = rootView.findViewById(R.id.topic_count);
      if (topicCount == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout.
      return new TopicHeadLayoutBinding((RelativeLayout) rootView, allCount, icon, keysLayout, name,
          todayCout, topicCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
