/*
 * Binds eleven child views of a LinearLayout tree to final fields: six buttons, one LinearLayout,
 * three RelativeLayouts and one FrameLayout. The inflate overloads build the tree from
 * R.layout.layout_details_favorite and hand its root to bind. bind looks up each child by ID in a
 * fixed order, and either builds the holder with all eleven or throws on the first gap, so a
 * caller never sees a partly filled binding.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class LayoutDetailsFavoriteBinding implements ViewBinding {
  /**
   * getRoot returns this view, cast to LinearLayout when bind built the holder.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownLoad;

  @NonNull
  public final Button btnFileOnLineRead;

  @NonNull
  public final Button btnFreeRead;

  @NonNull
  public final Button btnGoRead;

  @NonNull
  public final Button btnJumpAd;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final LinearLayout downLayout;

  @NonNull
  public final RelativeLayout good;

  @NonNull
  public final FrameLayout layoutAdvertising;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout shouchang;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private LayoutDetailsFavoriteBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownLoad,
      @NonNull Button btnFileOnLineRead, @NonNull Button btnFreeRead, @NonNull Button btnGoRead,
      @NonNull Button btnJumpAd, @NonNull Button btnRead, @NonNull LinearLayout downLayout,
      @NonNull RelativeLayout good, @NonNull FrameLayout layoutAdvertising,
      @NonNull RelativeLayout rlAd, @NonNull RelativeLayout shouchang) {
    this.rootView = rootView;
    this.btnDownLoad = btnDownLoad;
    this.btnFileOnLineRead = btnFileOnLineRead;
    this.btnFreeRead = btnFreeRead;
    this.btnGoRead = btnGoRead;
    this.btnJumpAd = btnJumpAd;
    this.btnRead = btnRead;
    this.downLayout = downLayout;
    this.good = good;
    this.layoutAdvertising = layoutAdvertising;
    this.rlAd = rlAd;
    this.shouchang = shouchang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return the parent rather than
    // the layout root; the manual addView below gives the same attachment while bind still
    // receives the layout root. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_details_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsFavoriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    // Every failed lookup stores the field name and breaks to the throw after this block; reaching
    // the constructor call means all eleven lookups found a view.
    missingId: {
      // Resource IDs mix camel case (R.id.btnDownLoad) and snake case (R.id.btn_free_read); the
      // name put in missingId is always the field name, not the resource ID.
      final Button btnDownLoad = rootView.findViewById(R.id.btnDownLoad);
      if (btnDownLoad == null) {
        missingId = "btnDownLoad";
        break missingId;
      }
      final Button btnFileOnLineRead = rootView.findViewById(R.id.btnFileOnLineRead);
      if (btnFileOnLineRead == null) {
        missingId = "btnFileOnLineRead";
        break missingId;
      }
      final Button btnFreeRead = rootView.findViewById(R.id.btn_free_read);
      if (btnFreeRead == null) {
        missingId = "btnFreeRead";
        break missingId;
      }
      final Button btnGoRead = rootView.findViewById(R.id.btn_go_read);
      if (btnGoRead == null) {
        missingId = "btnGoRead";
        break missingId;
      }
      final Button btnJumpAd = rootView.findViewById(R.id.btn_jump_ad);
      if (btnJumpAd == null) {
        missingId = "btnJumpAd";
        break missingId;
      }
      final Button btnRead = rootView.findViewById(R.id.btn_read);
      if (btnRead == null) {
        missingId = "btnRead";
        break missingId;
      }
      // findViewById's result is cast to the declared type on assignment, so a view of another
      // class under R.id.downLayout throws ClassCastException instead of returning null.
      final LinearLayout downLayout = rootView.findViewById(R.id.downLayout);
      if (downLayout == null) {
        missingId = "downLayout";
        break missingId;
      }
      final RelativeLayout good = rootView.findViewById(R.id.good);
      if (good == null) {
        missingId = "good";
        break missingId;
      }
      final FrameLayout layoutAdvertising = rootView.findViewById(R.id.layoutAdvertising);
      if (layoutAdvertising == null) {
        missingId = "layoutAdvertising";
        break missingId;
      }
      final RelativeLayout rlAd = rootView.findViewById(R.id.rl_ad);
      if (rlAd == null) {
        missingId = "rlAd";
        break missingId;
      }
      final RelativeLayout shouchang = rootView.findViewById(R.id.shouchang);
      if (shouchang == null) {
        missingId = "shouchang";
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws.
      return new LayoutDetailsFavoriteBinding((LinearLayout) rootView, btnDownLoad,
          btnFileOnLineRead, btnFreeRead, btnGoRead, btnJumpAd, btnRead, downLayout, good,
          layoutAdvertising, rlAd, shouchang);
    }
    // If every view up to rl_ad exists but rl_ad does not, the message reads "Missing required
    // view with ID: rlAd"; views later in the order are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
