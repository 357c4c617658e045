/*
 * Gives typed, non-null access to the sixteen views of the activity_shujia layout, including the
 * Material AppBarLayout and TabLayout, a ViewPager, a SimpleDraweeView and a HeadView. The inflate
 * overloads produce the view tree and pass its root to bind. bind finds each id in declaration
 * order and builds the binding through the private constructor only when all sixteen are present.
 * Otherwise it throws at the first missing view. The root is kept as a LinearLayout and returned
 * by getRoot.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityShujiaBinding implements ViewBinding {
  /**
   * The layout root, held with its concrete LinearLayout type so getRoot needs no cast at the call
   * site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMyCollection;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final HeadView head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBelike;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLikeShujia;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvYinsi;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, which guarantee
   * every argument was found.
   */
  private ActivityShujiaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMyCollection, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnShare, @NonNull HeadView head, @NonNull ImageView ivBack,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivShare, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBelike, @NonNull TextView tvEdit, @NonNull TextView tvLikeShujia,
      @NonNull TextView tvNickName, @NonNull TextView tvRank, @NonNull TextView tvSet,
      @NonNull TextView tvYinsi, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityMyCollection = activityMyCollection;
    this.appBarLayout = appBarLayout;
    this.btnShare = btnShare;
    this.head = head;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivShare = ivShare;
    this.tabLayout = tabLayout;
    this.tvBelike = tvBelike;
    this.tvEdit = tvEdit;
    this.tvLikeShujia = tvLikeShujia;
    this.tvNickName = tvNickName;
    this.tvRank = tvRank;
    this.tvSet = tvSet;
    this.tvYinsi = tvYinsi;
    this.viewPager = viewPager;
  }

  /**
   * Fulfils the ViewBinding contract by returning the root this binding was built from, never a
   * fresh view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShujiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShujiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can create matching layout params; attaching is done by
    // hand below so inflate returns the layout root, not the parent. attachToParent set with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_shujia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShujiaBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // A labeled block stands in for sixteen separate throws: any null lookup records its field
    // name and breaks to the single throw after the block. Only the first missing view is
    // reported, because later lookups are never reached.
    missingId: {
      id = R.id.activity_my_collection;
      LinearLayout activityMyCollection = rootView.findViewById(id);
      if (activityMyCollection == null) {
        missingName = "activityMyCollection";
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        missingName = "appBarLayout";
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        missingName = "btnShare";
        break missingId;
      }

      id = R.id.head;
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        missingName = "head";
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingName = "ivBack";
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        missingName = "ivHead";
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        missingName = "ivShare";
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        missingName = "tabLayout";
        break missingId;
      }

      id = R.id.tv_belike;
      TextView tvBelike = rootView.findViewById(id);
      if (tvBelike == null) {
        missingName = "tvBelike";
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        missingName = "tvEdit";
        break missingId;
      }

      id = R.id.tv_like_shujia;
      TextView tvLikeShujia = rootView.findViewById(id);
      if (tvLikeShujia == null) {
        missingName = "tvLikeShujia";
        break missingId;
      }

      // The resource id tv_nickName keeps its mixed case, while the field and the name reported on
      // failure are tvNickName.
      id = R.id.tv_nickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        missingName = "tvNickName";
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        missingName = "tvRank";
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        missingName = "tvSet";
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = rootView.findViewById(id);
      if (tvYinsi == null) {
        missingName = "tvYinsi";
        break missingId;
      }

      // Checked last, so viewPager is reported as missing only when all fifteen earlier views were
      // found.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingName = "viewPager";
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top-level element is one; otherwise
      // ClassCastException is thrown even though every child was found.
      return new ActivityShujiaBinding((LinearLayout) rootView, activityMyCollection, appBarLayout,
          btnShare, head, ivBack, ivHead, ivShare, tabLayout, tvBelike, tvEdit, tvLikeShujia,
          tvNickName, tvRank, tvSet, tvYinsi, viewPager);
    }
    // missingName is assigned on every path that breaks out, so the message always names one
    // field, for example "Missing required view with ID: tabLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
