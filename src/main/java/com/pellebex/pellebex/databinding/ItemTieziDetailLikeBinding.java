/*
 * Binds the item_tiezi_detail_like layout: a root LinearLayout holding a Button btnConcern, a
 * SimpleDraweeView icon and two text views, tvFans and tvNickname. inflate creates the tree and
 * calls bind. bind resolves each ID under the given root and constructs the binding only once all
 * four exist, so callers can use every field without null checks.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ItemTieziDetailLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConcern;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvNickname;

  private ItemTieziDetailLikeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConcern,
      @NonNull SimpleDraweeView icon, @NonNull TextView tvFans, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnConcern = btnConcern;
    this.icon = icon;
    this.tvFans = tvFans;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTieziDetailLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTieziDetailLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the return value is the inflated root. Attaching to parent
    // is done explicitly below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_tiezi_detail_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTieziDetailLikeBinding bind(@NonNull View rootView) {
    // Holds the field name of the view looked up last, reported if it is missing.
    String missingId;
    // Views are checked in the order btnConcern, icon, tvFans, tvNickname; a break stops at the
    // first absent one, leaving missingId set to its name.
    missing: {
      missingId = "btnConcern";
      Button btnConcern = (Button) rootView.findViewById(R.id.btn_concern);
      if (btnConcern == null) {
        break missing;
      }

      missingId = "icon";
      SimpleDraweeView icon = (SimpleDraweeView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missing;
      }

      missingId = "tvFans";
      TextView tvFans = (TextView) rootView.findViewById(R.id.tv_fans);
      if (tvFans == null) {
        break missing;
      }

      missingId = "tvNickname";
      TextView tvNickname = (TextView) rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missing;
      }

      return new ItemTieziDetailLikeBinding((LinearLayout) rootView, btnConcern, icon, tvFans,
          tvNickname);
    }
    // Reached only via break, because the successful path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
