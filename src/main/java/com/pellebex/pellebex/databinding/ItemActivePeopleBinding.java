/*
 * Binds item_active_people, a LinearLayout row with a Button btnConcern, a SimpleDraweeView icon
 * and TextViews tvName and tvTitle. The inflate overloads create the root and pass it to bind,
 * which checks the four ids in field order and only then calls the private constructor; each
 * public field is therefore set once and never null.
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

public final class ItemActivePeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConcern;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemActivePeopleBinding(@NonNull LinearLayout rootView, @NonNull Button btnConcern,
      @NonNull SimpleDraweeView icon, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConcern = btnConcern;
    this.icon = icon;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row root; when attachToParent is true the row
    // is added to parent afterward, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_active_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivePeopleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // Only the first absent view is named: if both tv_name and tv_title are missing, the break
      // happens at tvName and tvTitle is never checked.
      missingId = "btnConcern";
      Button btnConcern = rootView.findViewById(R.id.btn_concern);
      if (btnConcern == null) {
        break missingId;
      }

      missingId = "icon";
      SimpleDraweeView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemActivePeopleBinding((LinearLayout) rootView, btnConcern, icon, tvName,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
