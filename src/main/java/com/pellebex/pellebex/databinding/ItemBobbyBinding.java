/*
 * Binds item_bobby, a LinearLayout row with a Button btnConcern, a SimpleDraweeView ivHead and
 * TextViews tvHobby and tvName. Both inflate overloads funnel into bind, which resolves the views
 * in field order, exits the labeled block at the first null, and otherwise passes all four to the
 * private constructor.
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

public final class ItemBobbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConcern;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final TextView tvHobby;

  @NonNull
  public final TextView tvName;

  private ItemBobbyBinding(@NonNull LinearLayout rootView, @NonNull Button btnConcern,
      @NonNull SimpleDraweeView ivHead, @NonNull TextView tvHobby, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnConcern = btnConcern;
    this.ivHead = ivHead;
    this.tvHobby = tvHobby;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given: the row comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the row root, which bind needs for its LinearLayout cast;
    // attaching afterward via addView requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBobbyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "btnConcern";
      Button btnConcern = rootView.findViewById(R.id.btn_concern);
      if (btnConcern == null) {
        break missingId;
      }

      missingId = "ivHead";
      // findViewById casts to SimpleDraweeView, so a view of another type under iv_head throws
      // ClassCastException rather than being reported as missing.
      SimpleDraweeView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "tvHobby";
      TextView tvHobby = rootView.findViewById(R.id.tv_hobby);
      if (tvHobby == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new ItemBobbyBinding((LinearLayout) rootView, btnConcern, ivHead, tvHobby, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
