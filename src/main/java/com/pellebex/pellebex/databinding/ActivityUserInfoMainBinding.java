/*
 * Binds the views of the activity_user_info_main layout to typed final fields, so callers can
 * reach them without their own lookups. A caller either calls inflate, which inflates the layout
 * and hands the root to bind, or calls bind on a view it already inflated. bind looks up twenty
 * ids in a fixed order and wraps the view found under errorLayout in its own ExceptionBinding. At
 * the first lookup that returns null, bind throws a NullPointerException carrying that view's
 * field name.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.databinding.ExceptionBinding;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.JustifyTextView;
import com.pellebex.pellebex.widget.NoScrollViewPage;

public final class ActivityUserInfoMainBinding implements ViewBinding {
  /**
   * The outer layout, exposed only through getRoot. bind casts it to FrameLayout, so the layout's
   * top element must be a FrameLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAttention;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final Button btnShujia;

  @NonNull
  public final CoordinatorLayout dataView;

  /**
   * Holds the ExceptionBinding that bind built from the view with id errorLayout, not that view
   * itself.
   */
  @NonNull
  public final ExceptionBinding errorLayout;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final FrameLayout faceLayout;

  @NonNull
  public final FlexboxLayout fblContent;

  @NonNull
  public final HeadView head;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final LinearLayoutCompat llFavoriteFansAttention;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView name;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final JustifyTextView tvSign;

  @NonNull
  public final NoScrollViewPage viewPager;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores them.
   */
  private ActivityUserInfoMainBinding(@NonNull FrameLayout rootView, @NonNull Button btnAttention,
      @NonNull ImageButton btnSend, @NonNull Button btnShujia, @NonNull CoordinatorLayout dataView,
      @NonNull ExceptionBinding errorLayout, @NonNull SimpleDraweeView face,
      @NonNull FrameLayout faceLayout, @NonNull FlexboxLayout fblContent, @NonNull HeadView head,
      @NonNull RelativeLayout headLayout, @NonNull LinearLayoutCompat llFavoriteFansAttention,
      @NonNull LinearLayout llName, @NonNull LinearLayout llTag, @NonNull TextView name,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAttention, @NonNull TextView tvFans,
      @NonNull TextView tvFavorite, @NonNull JustifyTextView tvSign,
      @NonNull NoScrollViewPage viewPager) {
    this.rootView = rootView;
    this.btnAttention = btnAttention;
    this.btnSend = btnSend;
    this.btnShujia = btnShujia;
    this.dataView = dataView;
    this.errorLayout = errorLayout;
    this.face = face;
    this.faceLayout = faceLayout;
    this.fblContent = fblContent;
    this.head = head;
    this.headLayout = headLayout;
    this.llFavoriteFansAttention = llFavoriteFansAttention;
    this.llName = llName;
    this.llTag = llTag;
    this.name = name;
    this.tabLayout = tabLayout;
    this.tvAttention = tvAttention;
    this.tvFans = tvFans;
    this.tvFavorite = tvFavorite;
    this.tvSign = tvSign;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers get the typed
   * root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are ignored until it is added somewhere.
   */
  @NonNull
  public static ActivityUserInfoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach false, so it only supplies LayoutParams. When
   * attachToParent is true, the root is then added with addView, and parent must be non-null or
   * that call throws NullPointerException.
   */
  @NonNull
  public static ActivityUserInfoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoMainBinding bind(@NonNull View rootView) {
    // id and missingId are overwritten before each lookup, so when a check breaks out, missingId
    // names the view that failed.
    int id;
    String missingId;
    // Every null check breaks out of this block to the throw below, so bind only returns a binding
    // once all twenty lookups have succeeded. Example: if btn_attention is found and btn_send is
    // not, the second check breaks out and the message ends in btnSend; later ids are never
    // searched.
    missingId: {
      id = R.id.btn_attention;
      missingId = "btnAttention";
      Button btnAttention = rootView.findViewById(id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.btn_send;
      missingId = "btnSend";
      ImageButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_shujia;
      missingId = "btnShujia";
      Button btnShujia = rootView.findViewById(id);
      if (btnShujia == null) {
        break missingId;
      }

      id = R.id.data_view;
      missingId = "dataView";
      CoordinatorLayout dataView = rootView.findViewById(id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      missingId = "errorLayout";
      // Looked up as a plain View because only ExceptionBinding.bind, called next, needs to work
      // with it.
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      ExceptionBinding binding_errorLayout = ExceptionBinding.bind(errorLayout);

      id = R.id.face;
      missingId = "face";
      SimpleDraweeView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.face_layout;
      missingId = "faceLayout";
      FrameLayout faceLayout = rootView.findViewById(id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.fbl_content;
      missingId = "fblContent";
      FlexboxLayout fblContent = rootView.findViewById(id);
      if (fblContent == null) {
        break missingId;
      }

      id = R.id.head;
      missingId = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_layout;
      missingId = "headLayout";
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.ll_favorite_fans_attention;
      missingId = "llFavoriteFansAttention";
      LinearLayoutCompat llFavoriteFansAttention = rootView.findViewById(id);
      if (llFavoriteFansAttention == null) {
        break missingId;
      }

      id = R.id.ll_name;
      missingId = "llName";
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      missingId = "llTag";
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      missingId = "tvAttention";
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      missingId = "tvFans";
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      missingId = "tvFavorite";
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      missingId = "tvSign";
      JustifyTextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingId = "viewPager";
      NoScrollViewPage viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root of the wrong type gets past
      // all the checks and then throws ClassCastException here.
      return new ActivityUserInfoMainBinding((FrameLayout) rootView, btnAttention, btnSend,
          btnShujia, dataView, binding_errorLayout, face, faceLayout, fblContent, head, headLayout,
          llFavoriteFansAttention, llName, llTag, name, tabLayout, tvAttention, tvFans, tvFavorite,
          tvSign, viewPager);
    }
    // Reached only through a break. The message carries the field name of the first missing view,
    // not its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
