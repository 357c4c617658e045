/*
 * Binds the fragment_book_store layout, which has a NestedScrollView root, to nineteen typed
 * fields. These cover two ConstraintLayout groups, three images, three linear containers, a
 * MarqueeView from this app's widget package, three RecyclerViews and seven text views. An
 * instance comes from either inflate overload or from bind on an existing root. bind resolves each
 * child in a fixed sequence under one labelled block, and the first unresolved child ends the
 * block and raises an exception naming that child. Every public field is therefore non-null once
 * the binding exists.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.MarqueeView;

/**
 * The public fields are final, so callers read them directly without getters. Swapping a view
 * means re-binding a new root rather than assigning the field.
 */
public final class FragmentBookStoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view, and visibility set on it
   * applies to the views it references. This lets one call show or hide a whole section of the
   * layout.
   */
  @NonNull
  public final Group groupBookcase;

  @NonNull
  public final Group groupRecommend;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout llAnnouncement;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llHead;

  /**
   * The type comes from this app's widget package, so the view in the layout must be that exact
   * class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvBookcase;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSearch;

  /**
   * This constructor has twenty parameters in declaration order, many of them the same type (four
   * ImageView-like, seven TextView). Only bind calls it, and it must pass arguments in this same
   * order.
   */
  private FragmentBookStoreBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupBookcase, @NonNull Group groupRecommend, @NonNull ImageView ivCollect,
      @NonNull ImageView ivReward, @NonNull ImageView ivSign, @NonNull LinearLayout llAnnouncement,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llHead,
      @NonNull MarqueeView marqueeView, @NonNull RecyclerView rvDynamic,
      @NonNull RecyclerView rvPermission, @NonNull RecyclerView rvRecommend,
      @NonNull TextView tvBookcase, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvRecommend,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.groupBookcase = groupBookcase;
    this.groupRecommend = groupRecommend;
    this.ivCollect = ivCollect;
    this.ivReward = ivReward;
    this.ivSign = ivSign;
    this.llAnnouncement = llAnnouncement;
    this.llCalendar = llCalendar;
    this.llHead = llHead;
    this.marqueeView = marqueeView;
    this.rvDynamic = rvDynamic;
    this.rvPermission = rvPermission;
    this.rvRecommend = rvRecommend;
    this.tvBookcase = tvBookcase;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvRecommend = tvRecommend;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and the view is added afterwards when
    // attachToParent is true, which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_book_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookStoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.groupBookcase;
      missingId = "groupBookcase";
      // The first lookup sets the pattern for the rest: set id, record the field name, search, and
      // break on null, so missingId always names the view currently being searched for.
      Group groupBookcase = rootView.findViewById(id);
      if (groupBookcase == null) {
        break missingId;
      }

      id = R.id.groupRecommend;
      missingId = "groupRecommend";
      Group groupRecommend = rootView.findViewById(id);
      if (groupRecommend == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      missingId = "ivCollect";
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivReward;
      missingId = "ivReward";
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      missingId = "ivSign";
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.llAnnouncement;
      missingId = "llAnnouncement";
      LinearLayout llAnnouncement = rootView.findViewById(id);
      if (llAnnouncement == null) {
        break missingId;
      }

      id = R.id.llCalendar;
      missingId = "llCalendar";
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.llHead;
      missingId = "llHead";
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      missingId = "marqueeView";
      // The assignment casts the found view to MarqueeView, so a plain view under this ID would
      // throw ClassCastException here instead of reaching the missing-view path.
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rvDynamic;
      missingId = "rvDynamic";
      RecyclerView rvDynamic = rootView.findViewById(id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.rvPermission;
      missingId = "rvPermission";
      RecyclerView rvPermission = rootView.findViewById(id);
      if (rvPermission == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      missingId = "rvRecommend";
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tvBookcase;
      missingId = "tvBookcase";
      TextView tvBookcase = rootView.findViewById(id);
      if (tvBookcase == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      missingId = "tvDay";
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      missingId = "tvMonth";
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      missingId = "tvRecommend";
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      missingId = "tvSearch";
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // All nineteen lookups have succeeded when control reaches here, and the root is cast to
      // NestedScrollView to match the field type returned by getRoot.
      return new FragmentBookStoreBinding((NestedScrollView) rootView, groupBookcase, groupRecommend,
          ivCollect, ivReward, ivSign, llAnnouncement, llCalendar, llHead, marqueeView, rvDynamic,
          rvPermission, rvRecommend, tvBookcase, tvContent, tvDate, tvDay, tvMonth, tvRecommend,
          tvSearch);
    }
    // For example, if every view up to rvDynamic resolves but rv_permission... rvPermission does
    // not, the message ends with "rvPermission" and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
