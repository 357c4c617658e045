/*
 * Binds the activity_topic layout. Three of its sections (error view, topic header and navigation
 * tabs) are included sub-layouts, each wrapped in its own binding class rather than exposed as a
 * plain view. bind finds each view by id in a fixed order. For an included section, it hands the
 * found view to that section's bind, which resolves the section's own children. The finished
 * object therefore mixes plain views and nested bindings, all reached through its fields.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.NoScrollViewPage;

public final class ActivityTopicBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CoordinatorLayout dataView;

  /**
   * A nested binding. The error section's children are reached through this object's own fields.
   */
  public final LayoutErrorBinding errorLayout;

  public final HeadView head;

  public final TopicHeadLayoutBinding headLayout;

  /**
   * Found by the id root, separately from rootView. getRoot returns rootView, not this field.
   */
  public final RelativeLayout root;

  public final TieziNavigationLayoutBinding tabLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View viewOverlay;

  public final NoScrollViewPage viewPager;

  private ActivityTopicBinding(RelativeLayout rootView, CoordinatorLayout dataView,
      LayoutErrorBinding errorLayout, HeadView head, TopicHeadLayoutBinding headLayout,
      RelativeLayout root, TieziNavigationLayoutBinding tabLayout, View viewOverlay,
      NoScrollViewPage viewPager) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.errorLayout = errorLayout;
    this.head = head;
    this.headLayout = headLayout;
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewOverlay = viewOverlay;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityTopicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTopicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTopicBinding bind(View rootView) {
    String missingId;
    missingId: {
      CoordinatorLayout dataView = rootView.findViewById(R.id.data_view);
      if (dataView == null) {
        missingId = "dataView";
        break missingId;
      }
      View errorLayout = rootView.findViewById(R.id.errorLayout);
      if (errorLayout == null) {
        missingId = "errorLayout";
        break missingId;
      }
      // The sub-binding is built right after its null check. Any exception from
      // LayoutErrorBinding.bind therefore surfaces before head and the later views are looked up.
      LayoutErrorBinding binding_errorLayout = LayoutErrorBinding.bind(errorLayout);
      HeadView head = rootView.findViewById(R.id.head);
      if (head == null) {
        missingId = "head";
        break missingId;
      }
      View headLayout = rootView.findViewById(R.id.headLayout);
      if (headLayout == null) {
        missingId = "headLayout";
        break missingId;
      }
      // Same pattern as the error section: once the view exists, its children are resolved by the
      // header's own binding.
      TopicHeadLayoutBinding binding_headLayout = TopicHeadLayoutBinding.bind(headLayout);
      RelativeLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        missingId = "root";
        break missingId;
      }
      View tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }
      // The tab section is wrapped the same way. The stored field is this binding, not the raw
      // view found above.
      TieziNavigationLayoutBinding binding_tabLayout = TieziNavigationLayoutBinding.bind(tabLayout);
      View viewOverlay = rootView.findViewById(R.id.view_overlay);
      if (viewOverlay == null) {
        missingId = "viewOverlay";
        break missingId;
      }
      NoScrollViewPage viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }
      // Needs the layout's top element to be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityTopicBinding((RelativeLayout) rootView, dataView, binding_errorLayout, head, binding_headLayout, root, binding_tabLayout, viewOverlay, viewPager);
    }
    // missingId is set on every path that reaches here, since only the breaks lead to this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
