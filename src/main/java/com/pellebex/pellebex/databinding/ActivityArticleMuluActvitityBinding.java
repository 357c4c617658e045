/*
 * Binds a layout whose only required child is a PageListLayout under a LinearLayout root. With a
 * single view to check, bind throws directly rather than using a labeled block. The inflate
 * methods produce the view tree and hand it to bind.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class ActivityArticleMuluActvitityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageListLayout list;

  private ActivityArticleMuluActvitityBinding(@NonNull LinearLayout rootView,
      @NonNull PageListLayout list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleMuluActvitityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleMuluActvitityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attachToParent decides separately
    // whether to add the view.
    View root = inflater.inflate(R.layout.activity_article_mulu_actvitity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleMuluActvitityBinding bind(@NonNull View rootView) {
    PageListLayout list = (PageListLayout) rootView.findViewById(R.id.list);
    if (list == null) {
      // Reports the field name list, which matches the resource id in this case.
      throw new NullPointerException("Missing required view with ID: ".concat("list"));
    }
    // The cast needs the layout root to be a LinearLayout.
    return new ActivityArticleMuluActvitityBinding((LinearLayout) rootView, list);
  }
}
