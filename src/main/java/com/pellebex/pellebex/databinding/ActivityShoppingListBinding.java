/*
 * Gives typed access to R.layout.activity_shopping_list, a RelativeLayout root holding a
 * LinearLayout, a HeadView and a ViewPager. Both inflate overloads end in bind, which finds the
 * three IDs in order. It then either returns an instance or throws, naming the first missing
 * field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityShoppingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final ViewPager viewpage;

  private ActivityShoppingListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dataView, @NonNull HeadView head, @NonNull ViewPager viewpage) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.head = head;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself. The addView below attaches
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingListBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String missingId;
    // A break from any lookup skips the remaining ones and the return, so only one missing field
    // is ever reported. For example, dataView is reported when both R.id.data_view and
    // R.id.viewpage are absent.
    missingId: {
      id = R.id.data_view;
      missingId = "dataView";
      LinearLayout dataView = rootView.findViewById(id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.head;
      missingId = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.viewpage;
      missingId = "viewpage";
      ViewPager viewpage = rootView.findViewById(id);
      if (viewpage == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not a RelativeLayout.
      return new ActivityShoppingListBinding((RelativeLayout) rootView, dataView, head, viewpage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
