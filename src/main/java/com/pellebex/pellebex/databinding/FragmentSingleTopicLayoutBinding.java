/*
 * Wraps the fragment_single_topic_layout layout, a FrameLayout root holding one PageListLayout, in
 * an object with that view as a final field. Both inflate overloads end in bind, which finds the
 * PageListLayout by id and builds the binding only if it exists.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class FragmentSingleTopicLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PageListLayout pageListLayout;

  private FragmentSingleTopicLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PageListLayout pageListLayout) {
    this.rootView = rootView;
    this.pageListLayout = pageListLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_single_topic_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleTopicLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "pageListLayout";
      // The only required child, so a missing page_list_layout produces a message ending in
      // "pageListLayout".
      PageListLayout pageListLayout = rootView.findViewById(R.id.page_list_layout);
      if (pageListLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentSingleTopicLayoutBinding((FrameLayout) rootView, pageListLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
