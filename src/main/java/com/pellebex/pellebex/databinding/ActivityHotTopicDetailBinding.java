/*
 * Binds the activity_hot_topic_detail layout and exposes ten views under a RelativeLayout root:
 * clTitleBar and flTitleBar, the ivCover and ivPublish images, a RecyclerView, a
 * SmartRefreshLayout, the TextViews tvDesc, tvFollow and tvTips, and a SpanTextView title. Callers
 * get an instance from an inflate overload or from bind directly. The constructor is private, so
 * every instance has passed all ten null checks. bind checks the ids in declaration order and
 * throws on the first gap, naming that field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.spannable.SpanTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHotTopicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * bind assigns the found view to this CoordinatorLayout type; a view of another type under
   * flTitleBar fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout flTitleBar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final SpanTextView tvTitle;

  /**
   * All eleven arguments are non-null by the time bind calls this.
   */
  private ActivityHotTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull CoordinatorLayout flTitleBar,
      @NonNull ImageView ivCover, @NonNull ImageView ivPublish, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvFollow, @NonNull TextView tvTips, @NonNull SpanTextView tvTitle) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.flTitleBar = flTitleBar;
    this.ivCover = ivCover;
    this.ivPublish = ivPublish;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_hot_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotTopicDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, the binding field name is reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.clTitleBar;
      ConstraintLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        missingId = "clTitleBar";
        break missingId;
      }

      id = R.id.flTitleBar;
      CoordinatorLayout flTitleBar = rootView.findViewById(id);
      if (flTitleBar == null) {
        missingId = "flTitleBar";
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        missingId = "ivCover";
        break missingId;
      }

      id = R.id.ivPublish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        missingId = "ivPublish";
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.refreshLayout;
      // bind only looks this view up; it sets nothing on it.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        missingId = "tvFollow";
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        missingId = "tvTips";
        break missingId;
      }

      id = R.id.tvTitle;
      // Assigned to SpanTextView, so a plain TextView under tvTitle throws ClassCastException
      // here, not the missing-view error.
      SpanTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The root cast to RelativeLayout is checked last, after all ten children are found.
      return new ActivityHotTopicDetailBinding((RelativeLayout) rootView, clTitleBar, flTitleBar,
          ivCover, ivPublish, recyclerView, refreshLayout, tvDesc, tvFollow, tvTips, tvTitle);
    }
    // For example, a layout lacking only tvTips runs nine lookups and then throws with tvTips;
    // tvTitle is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
