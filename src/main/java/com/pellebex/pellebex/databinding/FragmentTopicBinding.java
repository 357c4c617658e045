/*
 * Wraps the fragment_topic layout, whose LinearLayout root holds a RadioGroup with two
 * RadioButtons and two PageListLayouts, in one object of final fields. Both inflate overloads end
 * in bind, which looks up each child by id in field order and stops at the first one it cannot
 * find. The binding only exposes the views; pairing each button with a list, such as hot with
 * hotListLayout, is left to the caller.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class FragmentTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton hot;

  @NonNull
  public final PageListLayout hotListLayout;

  @NonNull
  public final RadioButton newest;

  @NonNull
  public final PageListLayout newestListLayout;

  @NonNull
  public final RadioGroup radioGroup;

  private FragmentTopicBinding(@NonNull LinearLayout rootView, @NonNull RadioButton hot,
      @NonNull PageListLayout hotListLayout, @NonNull RadioButton newest,
      @NonNull PageListLayout newestListLayout, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.hot = hot;
    this.hotListLayout = hotListLayout;
    this.newest = newest;
    this.newestListLayout = newestListLayout;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root instead of the parent, which bind needs; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_topic, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "hot";
      // The buttons are looked up on the root, not through radioGroup, so they are found even
      // though they may be nested inside it.
      RadioButton hot = rootView.findViewById(R.id.hot);
      if (hot == null) {
        break missingId;
      }

      missingId = "hotListLayout";
      PageListLayout hotListLayout = rootView.findViewById(R.id.hot_list_layout);
      if (hotListLayout == null) {
        break missingId;
      }

      missingId = "newest";
      RadioButton newest = rootView.findViewById(R.id.newest);
      if (newest == null) {
        break missingId;
      }

      missingId = "newestListLayout";
      PageListLayout newestListLayout = rootView.findViewById(R.id.newest_list_layout);
      if (newestListLayout == null) {
        break missingId;
      }

      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      // Requires a LinearLayout root; other root types throw ClassCastException on this cast.
      return new FragmentTopicBinding((LinearLayout) rootView, hot, hotListLayout, newest,
          newestListLayout, radioGroup);
    }
    // Lookups go hot, hotListLayout, newest, newestListLayout, radioGroup, so if both lists are
    // missing the message names only "hotListLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
