/*
 * Holds typed references to the views of the activity_tag_tiezi layout, so callers skip repeated
 * id lookups. Both inflate overloads build the view tree and hand its root to bind. A caller that
 * already has the inflated root can call bind directly. bind finds every id once, then either
 * returns a filled instance or throws. After that the object only exposes the found views, with
 * the root returned by getRoot.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class ActivityTagTieziBinding implements ViewBinding {
  /**
   * The view passed to bind. The public fields are views looked up by id inside it.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout activityTagShopping;

  public final HeadView head;

  public final PageListLayout pageList;

  public final RelativeLayout rlTitleBar;

  public final LinearLayout tagLayout;

  public final TextView tvFavorite;

  public final TextView tvSort;

  public final TextView tvTag;

  private ActivityTagTieziBinding(RelativeLayout rootView, RelativeLayout activityTagShopping,
      HeadView head, PageListLayout pageList, RelativeLayout rlTitleBar, LinearLayout tagLayout,
      TextView tvFavorite, TextView tvSort, TextView tvTag) {
    this.rootView = rootView;
    this.activityTagShopping = activityTagShopping;
    this.head = head;
    this.pageList = pageList;
    this.rlTitleBar = rlTitleBar;
    this.tagLayout = tagLayout;
    this.tvFavorite = tvFavorite;
    this.tvSort = tvSort;
    this.tvTag = tvTag;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityTagTieziBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTagTieziBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and the view is added to the parent
    // afterwards. This way the parent only supplies layout params. If attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_tag_tiezi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTagTieziBinding bind(View rootView) {
    String missingId;
    // Lookups run in the order written. The first null result breaks out of this labeled block
    // with its field name and skips the constructor. For example, if both tv_sort and tvTag are
    // absent, only tvSort is reported.
    missingId: {
      RelativeLayout activityTagShopping = rootView.findViewById(R.id.activity_tag_shopping);
      if (activityTagShopping == null) {
        missingId = "activityTagShopping";
        break missingId;
      }
      HeadView head = rootView.findViewById(R.id.head);
      if (head == null) {
        missingId = "head";
        break missingId;
      }
      PageListLayout pageList = rootView.findViewById(R.id.page_list);
      if (pageList == null) {
        missingId = "pageList";
        break missingId;
      }
      RelativeLayout rlTitleBar = rootView.findViewById(R.id.rlTitleBar);
      if (rlTitleBar == null) {
        missingId = "rlTitleBar";
        break missingId;
      }
      LinearLayout tagLayout = rootView.findViewById(R.id.tag_layout);
      if (tagLayout == null) {
        missingId = "tagLayout";
        break missingId;
      }
      TextView tvFavorite = rootView.findViewById(R.id.tv_favorite);
      if (tvFavorite == null) {
        missingId = "tvFavorite";
        break missingId;
      }
      TextView tvSort = rootView.findViewById(R.id.tv_sort);
      if (tvSort == null) {
        missingId = "tvSort";
        break missingId;
      }
      TextView tvTag = rootView.findViewById(R.id.tvTag);
      if (tvTag == null) {
        missingId = "tvTag";
        break missingId;
      }
      // The cast requires the layout's top element to be a RelativeLayout. Any other type throws
      // ClassCastException, even after every lookup has succeeded.
      return new ActivityTagTieziBinding((RelativeLayout) rootView, activityTagShopping, head,
          pageList, rlTitleBar, tagLayout, tvFavorite, tvSort, tvTag);
    }
    // Reached only through a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
