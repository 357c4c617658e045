/*
 * Collects the 33 child views of the activity_my_collection layout, rooted in a RelativeLayout,
 * into final public fields so callers reach them without their own lookups. inflate builds the
 * view tree from the layout and hands it to bind, and bind can also take a tree that already
 * exists. bind looks each view up by id in field-name order, from appBarLayout to viewPager, and
 * calls the private constructor only once every lookup has returned a view, so a live instance
 * never holds a null field. The first absent view aborts the whole binding with a
 * NullPointerException naming it.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;

public final class ActivityMyCollectionBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; because of the cast in bind,
   * the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once in the constructor and never reassigned; it refers to the
   * same view object bind found in the tree it was given.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Field names and resource ids do not always match in style: this one is found by
   * R.id.btnAddCloud, while btnCloud below is found by R.id.btn_cloud. Renaming an id in the
   * layout therefore requires changing the matching lookup in bind.
   */
  @NonNull
  public final Button btnAddCloud;

  @NonNull
  public final Button btnCloud;

  @NonNull
  public final Button btnDeleteBookMark;

  @NonNull
  public final Button btnDeletePost;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as ConstraintLayout, so the element carrying R.id.ll_head must be a ConstraintLayout or
   * a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llHead;

  @NonNull
  public final LinearLayout llUploadAndExport;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlMask;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAnime;

  @NonNull
  public final TextView tvAntiquity;

  @NonNull
  public final TextView tvCloudBookcase;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDescBottom;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFoodMenu;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvNovel;

  /**
   * tvRank and tvRanking are separate views with separate ids, R.id.tvRank and R.id.tvRanking, and
   * bind checks each on its own.
   */
  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvWallpaper;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to obtain an instance. Sixteen parameters share the TextView
   * type, so swapping two of them here or in the call at the end of bind would still compile but
   * bind the wrong views.
   */
  private ActivityMyCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnAddCloud, @NonNull Button btnCloud,
      @NonNull Button btnDeleteBookMark, @NonNull Button btnDeletePost, @NonNull Button btnSave,
      @NonNull Button btnSelectAll, @NonNull Button btnUpload, @NonNull ImageView ivBack,
      @NonNull ImageView ivGuide, @NonNull ImageView ivShare, @NonNull ConstraintLayout llHead,
      @NonNull LinearLayout llUploadAndExport, @NonNull RelativeLayout rlDownload,
      @NonNull RelativeLayout rlMask, @NonNull TabLayout tabLayout, @NonNull TextView tvAnime,
      @NonNull TextView tvAntiquity, @NonNull TextView tvCloudBookcase,
      @NonNull TextView tvCollection, @NonNull TextView tvDescBottom, @NonNull TextView tvEdit,
      @NonNull TextView tvFile, @NonNull TextView tvFoodMenu, @NonNull TextView tvImages,
      @NonNull TextView tvNovel, @NonNull TextView tvRank, @NonNull TextView tvRanking,
      @NonNull TextView tvRecommend, @NonNull TextView tvSet, @NonNull TextView tvTopic,
      @NonNull TextView tvWallpaper, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddCloud = btnAddCloud;
    this.btnCloud = btnCloud;
    this.btnDeleteBookMark = btnDeleteBookMark;
    this.btnDeletePost = btnDeletePost;
    this.btnSave = btnSave;
    this.btnSelectAll = btnSelectAll;
    this.btnUpload = btnUpload;
    this.ivBack = ivBack;
    this.ivGuide = ivGuide;
    this.ivShare = ivShare;
    this.llHead = llHead;
    this.llUploadAndExport = llUploadAndExport;
    this.rlDownload = rlDownload;
    this.rlMask = rlMask;
    this.tabLayout = tabLayout;
    this.tvAnime = tvAnime;
    this.tvAntiquity = tvAntiquity;
    this.tvCloudBookcase = tvCloudBookcase;
    this.tvCollection = tvCollection;
    this.tvDescBottom = tvDescBottom;
    this.tvEdit = tvEdit;
    this.tvFile = tvFile;
    this.tvFoodMenu = tvFoodMenu;
    this.tvImages = tvImages;
    this.tvNovel = tvNovel;
    this.tvRank = tvRank;
    this.tvRanking = tvRanking;
    this.tvRecommend = tvRecommend;
    this.tvSet = tvSet;
    this.tvTopic = tvTopic;
    this.tvWallpaper = tvWallpaper;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root bind received, typed as RelativeLayout rather than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so the root gets layout params from it. attachToRoot
    // stays false, and attaching is done by the explicit addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding over rootView or throws. Each id is searched in the whole tree under
   * rootView, so nested views are found as well as direct children.
   */
  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before every lookup, so a break leaves it naming the view that was not
    // found. If btnSave is the first absent view, the exception reads "Missing required view with
    // ID: btnSave", even though btnAddCloud and the other views before it were found.
    missingId: {
      missingId = "appBarLayout";
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingId = "btnAddCloud";
      Button btnAddCloud = rootView.findViewById(R.id.btnAddCloud);
      if (btnAddCloud == null) {
        break missingId;
      }

      missingId = "btnCloud";
      // The error text uses the field name, not the resource id: a missing R.id.btn_cloud is
      // reported as btnCloud.
      Button btnCloud = rootView.findViewById(R.id.btn_cloud);
      if (btnCloud == null) {
        break missingId;
      }

      missingId = "btnDeleteBookMark";
      Button btnDeleteBookMark = rootView.findViewById(R.id.btnDeleteBookMark);
      if (btnDeleteBookMark == null) {
        break missingId;
      }

      missingId = "btnDeletePost";
      Button btnDeletePost = rootView.findViewById(R.id.btnDeletePost);
      if (btnDeletePost == null) {
        break missingId;
      }

      missingId = "btnSave";
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      missingId = "btnSelectAll";
      Button btnSelectAll = rootView.findViewById(R.id.btnSelectAll);
      if (btnSelectAll == null) {
        break missingId;
      }

      missingId = "btnUpload";
      Button btnUpload = rootView.findViewById(R.id.btn_upload);
      if (btnUpload == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivGuide";
      ImageView ivGuide = rootView.findViewById(R.id.iv_guide);
      if (ivGuide == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "llHead";
      ConstraintLayout llHead = rootView.findViewById(R.id.ll_head);
      if (llHead == null) {
        break missingId;
      }

      missingId = "llUploadAndExport";
      LinearLayout llUploadAndExport = rootView.findViewById(R.id.llUploadAndExport);
      if (llUploadAndExport == null) {
        break missingId;
      }

      missingId = "rlDownload";
      RelativeLayout rlDownload = rootView.findViewById(R.id.rlDownload);
      if (rlDownload == null) {
        break missingId;
      }

      missingId = "rlMask";
      // findViewById returns the first match its search reaches, so if two elements share
      // R.id.rl_mask, only one of them is bound here.
      RelativeLayout rlMask = rootView.findViewById(R.id.rl_mask);
      if (rlMask == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvAnime";
      TextView tvAnime = rootView.findViewById(R.id.tvAnime);
      if (tvAnime == null) {
        break missingId;
      }

      missingId = "tvAntiquity";
      TextView tvAntiquity = rootView.findViewById(R.id.tvAntiquity);
      if (tvAntiquity == null) {
        break missingId;
      }

      missingId = "tvCloudBookcase";
      TextView tvCloudBookcase = rootView.findViewById(R.id.tvCloudBookcase);
      if (tvCloudBookcase == null) {
        break missingId;
      }

      missingId = "tvCollection";
      TextView tvCollection = rootView.findViewById(R.id.tvCollection);
      if (tvCollection == null) {
        break missingId;
      }

      missingId = "tvDescBottom";
      TextView tvDescBottom = rootView.findViewById(R.id.tv_desc_bottom);
      if (tvDescBottom == null) {
        break missingId;
      }

      missingId = "tvEdit";
      TextView tvEdit = rootView.findViewById(R.id.tv_edit);
      if (tvEdit == null) {
        break missingId;
      }

      missingId = "tvFile";
      TextView tvFile = rootView.findViewById(R.id.tvFile);
      if (tvFile == null) {
        break missingId;
      }

      missingId = "tvFoodMenu";
      TextView tvFoodMenu = rootView.findViewById(R.id.tvFoodMenu);
      if (tvFoodMenu == null) {
        break missingId;
      }

      missingId = "tvImages";
      TextView tvImages = rootView.findViewById(R.id.tvImages);
      if (tvImages == null) {
        break missingId;
      }

      missingId = "tvNovel";
      TextView tvNovel = rootView.findViewById(R.id.tvNovel);
      if (tvNovel == null) {
        break missingId;
      }

      missingId = "tvRank";
      TextView tvRank = rootView.findViewById(R.id.tvRank);
      if (tvRank == null) {
        break missingId;
      }

      missingId = "tvRanking";
      TextView tvRanking = rootView.findViewById(R.id.tvRanking);
      if (tvRanking == null) {
        break missingId;
      }

      missingId = "tvRecommend";
      TextView tvRecommend = rootView.findViewById(R.id.tvRecommend);
      if (tvRecommend == null) {
        break missingId;
      }

      missingId = "tvSet";
      TextView tvSet = rootView.findViewById(R.id.tv_set);
      if (tvSet == null) {
        break missingId;
      }

      missingId = "tvTopic";
      TextView tvTopic = rootView.findViewById(R.id.tvTopic);
      if (tvTopic == null) {
        break missingId;
      }

      missingId = "tvWallpaper";
      TextView tvWallpaper = rootView.findViewById(R.id.tvWallpaper);
      if (tvWallpaper == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; the cast still throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityMyCollectionBinding((RelativeLayout) rootView, appBarLayout, btnAddCloud,
          btnCloud, btnDeleteBookMark, btnDeletePost, btnSave, btnSelectAll, btnUpload, ivBack,
          ivGuide, ivShare, llHead, llUploadAndExport, rlDownload, rlMask, tabLayout, tvAnime,
          tvAntiquity, tvCloudBookcase, tvCollection, tvDescBottom, tvEdit, tvFile, tvFoodMenu,
          tvImages, tvNovel, tvRank, tvRanking, tvRecommend, tvSet, tvTopic, tvWallpaper, viewPager);
    }
    // Reached only through a break, so each call reports exactly one missing view, the first in
    // lookup order. Any later absent views stay unreported until the earlier one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
