/*
 * Binds the fragment_discovery layout to typed fields: image views, text views, two RecyclerViews,
 * a MarqueeView, container layouts and one included post layout wrapped in its own child binding.
 * inflate creates the tree under a LinearLayout root and passes it to bind. bind looks up all
 * twenty views in the order the fields are declared and builds the object only if none is missing.
 * The first missing view ends binding with a NullPointerException naming its field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.MarqueeView;

public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clHead;

  /**
   * The view under id coordinator is typed LinearLayout; a view of another class at that id fails
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivTop;

  /**
   * Child binding for the include with id layoutPost; the included views are reached through its
   * fields rather than directly here.
   */
  @NonNull
  public final HomeTieziLayout2Binding layoutPost;

  @NonNull
  public final LinearLayout llHead;

  /**
   * bind only needs the view at id marqueeView to be of this widget class for the assignment to
   * succeed.
   */
  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView ryHobby;

  @NonNull
  public final RecyclerView ryPermission;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShujia;

  @NonNull
  public final TextView tvTopic;

  /**
   * Private, so bind is the only caller; it passes twenty views in the same order as these
   * parameters.
   */
  private FragmentDiscoveryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clHead,
      @NonNull LinearLayout coordinator, @NonNull FrameLayout flContent, @NonNull ImageView ivAd,
      @NonNull ImageView ivCollect, @NonNull ImageView ivSign, @NonNull ImageView ivTop,
      @NonNull HomeTieziLayout2Binding layoutPost, @NonNull LinearLayout llHead,
      @NonNull MarqueeView marqueeView, @NonNull RecyclerView ryHobby,
      @NonNull RecyclerView ryPermission, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvSearch,
      @NonNull TextView tvShujia, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clHead = clHead;
    this.coordinator = coordinator;
    this.flContent = flContent;
    this.ivAd = ivAd;
    this.ivCollect = ivCollect;
    this.ivSign = ivSign;
    this.ivTop = ivTop;
    this.layoutPost = layoutPost;
    this.llHead = llHead;
    this.marqueeView = marqueeView;
    this.ryHobby = ryHobby;
    this.ryPermission = ryPermission;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvSearch = tvSearch;
    this.tvShujia = tvShujia;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater is told not to attach, so root is the
    // layout's LinearLayout, and addView attaches it only when requested.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    // Updated before every lookup so the throw can report the view that just failed.
    String missingName;
    missingId: {
      id = R.id.appBarLayout;
      missingName = "appBarLayout";
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clHead;
      missingName = "clHead";
      CoordinatorLayout clHead = rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.coordinator;
      missingName = "coordinator";
      LinearLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      // Resource ids use underscores, while the reported names are field names: a null result here
      // throws Missing required view with ID: flContent, not fl_content.
      id = R.id.fl_content;
      missingName = "flContent";
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      missingName = "ivAd";
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      missingName = "ivCollect";
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      missingName = "ivSign";
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_top;
      missingName = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layoutPost;
      missingName = "layoutPost";
      // Fetched as a plain View because it only serves as the root handed to the child binding.
      View layoutPost = rootView.findViewById(id);
      if (layoutPost == null) {
        break missingId;
      }
      // The child binding is built before the remaining eleven lookups; if one of those fails, it
      // is discarded along with the exception.
      HomeTieziLayout2Binding binding_layoutPost = HomeTieziLayout2Binding.bind(layoutPost);

      id = R.id.llHead;
      missingName = "llHead";
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      missingName = "marqueeView";
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      // ryHobby and ryPermission share a type, so their lookups differ only by id; swapping the
      // ids would compile and bind each list to the other's field.
      id = R.id.ry_hobby;
      missingName = "ryHobby";
      RecyclerView ryHobby = rootView.findViewById(id);
      if (ryHobby == null) {
        break missingId;
      }

      id = R.id.ry_permission;
      missingName = "ryPermission";
      RecyclerView ryPermission = rootView.findViewById(id);
      if (ryPermission == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingName = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // tvDate, tvDay and tvMonth are separate TextViews checked one after another; if tv_date is
      // absent, tv_day and tv_month are never searched.
      id = R.id.tv_date;
      missingName = "tvDate";
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      missingName = "tvDay";
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      missingName = "tvMonth";
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_search;
      missingName = "tvSearch";
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_shujia;
      missingName = "tvShujia";
      TextView tvShujia = rootView.findViewById(id);
      if (tvShujia == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      missingName = "tvTopic";
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; most are TextViews or
      // ImageViews, so a misplaced argument of the same type would still compile.
      return new FragmentDiscoveryBinding((LinearLayout) rootView, appBarLayout, clHead,
          coordinator, flContent, ivAd, ivCollect, ivSign, ivTop, binding_layoutPost, llHead,
          marqueeView, ryHobby, ryPermission, tvContent, tvDate, tvDay, tvMonth, tvSearch, tvShujia,
          tvTopic);
    }
    // Only reached through a break; missingName then holds the field name set just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
