/*
 * Binds the fragment_old_home layout to an object holding its RelativeLayout root and twenty child
 * views, among them a SimpleDraweeView, a LinearLayout, a nested RelativeLayout and a TextView,
 * with the rest ImageViews. Inflation always goes through bind, which resolves every view by ID in
 * declaration order. The instance is built only after the last lookup succeeds. Any absent view
 * ends binding with a NullPointerException that reports the field name, which for most views
 * differs from the underscore-style layout ID.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class FragmentOldHomeBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to this ViewBinding
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final ImageView ftButton;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivBookList;

  @NonNull
  public final ImageView ivBookStack;

  @NonNull
  public final ImageView ivBookcase;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivChallenge;

  @NonNull
  public final ImageView ivClassify;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTuiShu;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlFace;

  @NonNull
  public final TextView tvChallenge;

  @NonNull
  public final ImageView tvVipLevel;

  /**
   * Only bind calls this, after confirming that all twenty views exist; the fields are final and
   * never reassigned.
   */
  private FragmentOldHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView face, @NonNull ImageView ftButton, @NonNull ImageView ivBook,
      @NonNull ImageView ivBookList, @NonNull ImageView ivBookStack, @NonNull ImageView ivBookcase,
      @NonNull ImageView ivBox, @NonNull ImageView ivChallenge, @NonNull ImageView ivClassify,
      @NonNull ImageView ivFilter, @NonNull ImageView ivNight, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSign, @NonNull ImageView ivTag, @NonNull ImageView ivTuiShu,
      @NonNull ImageView ivVip, @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlFace,
      @NonNull TextView tvChallenge, @NonNull ImageView tvVipLevel) {
    this.rootView = rootView;
    this.face = face;
    this.ftButton = ftButton;
    this.ivBook = ivBook;
    this.ivBookList = ivBookList;
    this.ivBookStack = ivBookStack;
    this.ivBookcase = ivBookcase;
    this.ivBox = ivBox;
    this.ivChallenge = ivChallenge;
    this.ivClassify = ivClassify;
    this.ivFilter = ivFilter;
    this.ivNight = ivNight;
    this.ivSearch = ivSearch;
    this.ivSign = ivSign;
    this.ivTag = ivTag;
    this.ivTuiShu = ivTuiShu;
    this.ivVip = ivVip;
    this.llBottom = llBottom;
    this.rlFace = rlFace;
    this.tvChallenge = tvChallenge;
    this.tvVipLevel = tvVipLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOldHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOldHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so that the call returns the layout root itself; with attach on it
    // would return the parent, and the RelativeLayout cast in bind would see the wrong view.
    View root = inflater.inflate(R.layout.fragment_old_home, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOldHomeBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in a fixed order and stop at the first miss, so only the earliest absent view is
    // ever reported, even when several are missing.
    missingView: {
      missingId = "face";
      // The view with ID face must be a SimpleDraweeView or a subclass; any other view type found
      // here throws ClassCastException.
      SimpleDraweeView face = rootView.findViewById(R.id.face);
      if (face == null) {
        break missingView;
      }

      missingId = "ftButton";
      ImageView ftButton = rootView.findViewById(R.id.ftButton);
      if (ftButton == null) {
        break missingView;
      }

      missingId = "ivBook";
      // The ID and the reported name differ: a layout without iv_book yields "Missing required
      // view with ID: ivBook", not the resource name.
      ImageView ivBook = rootView.findViewById(R.id.iv_book);
      if (ivBook == null) {
        break missingView;
      }

      missingId = "ivBookList";
      ImageView ivBookList = rootView.findViewById(R.id.iv_book_list);
      if (ivBookList == null) {
        break missingView;
      }

      missingId = "ivBookStack";
      ImageView ivBookStack = rootView.findViewById(R.id.iv_book_stack);
      if (ivBookStack == null) {
        break missingView;
      }

      missingId = "ivBookcase";
      ImageView ivBookcase = rootView.findViewById(R.id.iv_bookcase);
      if (ivBookcase == null) {
        break missingView;
      }

      missingId = "ivBox";
      ImageView ivBox = rootView.findViewById(R.id.iv_box);
      if (ivBox == null) {
        break missingView;
      }

      missingId = "ivChallenge";
      ImageView ivChallenge = rootView.findViewById(R.id.iv_challenge);
      if (ivChallenge == null) {
        break missingView;
      }

      missingId = "ivClassify";
      ImageView ivClassify = rootView.findViewById(R.id.iv_classify);
      if (ivClassify == null) {
        break missingView;
      }

      missingId = "ivFilter";
      ImageView ivFilter = rootView.findViewById(R.id.iv_filter);
      if (ivFilter == null) {
        break missingView;
      }

      missingId = "ivNight";
      ImageView ivNight = rootView.findViewById(R.id.iv_night);
      if (ivNight == null) {
        break missingView;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingView;
      }

      missingId = "ivSign";
      ImageView ivSign = rootView.findViewById(R.id.iv_sign);
      if (ivSign == null) {
        break missingView;
      }

      missingId = "ivTag";
      ImageView ivTag = rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        break missingView;
      }

      missingId = "ivTuiShu";
      ImageView ivTuiShu = rootView.findViewById(R.id.iv_tui_shu);
      if (ivTuiShu == null) {
        break missingView;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingView;
      }

      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingView;
      }

      missingId = "rlFace";
      // The nested RelativeLayout is looked up like any other child and is distinct from the root
      // RelativeLayout.
      RelativeLayout rlFace = rootView.findViewById(R.id.rl_face);
      if (rlFace == null) {
        break missingView;
      }

      missingId = "tvChallenge";
      TextView tvChallenge = rootView.findViewById(R.id.tv_challenge);
      if (tvChallenge == null) {
        break missingView;
      }

      missingId = "tvVipLevel";
      // Declared as ImageView, so the view with ID tv_vip_level must be an ImageView or a
      // subclass, or this assignment throws ClassCastException.
      ImageView tvVipLevel = rootView.findViewById(R.id.tv_vip_level);
      if (tvVipLevel == null) {
        break missingView;
      }

      // Reached only after all twenty lookups succeed. The root cast is the last check, and it
      // throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentOldHomeBinding((RelativeLayout) rootView, face, ftButton, ivBook,
          ivBookList, ivBookStack, ivBookcase, ivBox, ivChallenge, ivClassify, ivFilter, ivNight,
          ivSearch, ivSign, ivTag, ivTuiShu, ivVip, llBottom, rlFace, tvChallenge, tvVipLevel);
    }
    // missingId always holds a value here, because every break follows an assignment to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
