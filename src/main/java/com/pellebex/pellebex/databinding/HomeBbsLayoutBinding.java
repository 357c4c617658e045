/*
 * Binds the home_bbs_layout tree (a LinearLayout root holding a RecyclerView, two plain Views and
 * two TextViews) to typed fields. inflate turns the layout resource into views and calls bind.
 * bind checks five ids in a fixed order and constructs the instance only when all are present. The
 * public fields are final and set once in the private constructor, so a binding always refers to
 * the views of the tree it was bound to.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class HomeBbsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bbsRecycle;

  @NonNull
  public final View dashLine;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvThreadText;

  @NonNull
  public final TextView tvWebText;

  private HomeBbsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bbsRecycle, @NonNull View dashLine, @NonNull View divider,
      @NonNull TextView tvThreadText, @NonNull TextView tvWebText) {
    this.rootView = rootView;
    this.bbsRecycle = bbsRecycle;
    this.dashLine = dashLine;
    this.divider = divider;
    this.tvThreadText = tvThreadText;
    this.tvWebText = tvWebText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBbsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBbsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request; a null parent is allowed only
    // while attachToParent is false.
    View root = inflater.inflate(R.layout.home_bbs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBbsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String name;
    missingId: {
      id = R.id.bbs_recycle;
      name = "bbsRecycle";
      // findViewById searches rootView and its descendants. Because the result is assigned to a
      // RecyclerView, a view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      RecyclerView bbsRecycle = rootView.findViewById(id);
      if (bbsRecycle == null) {
        break missingId;
      }

      id = R.id.dash_line;
      name = "dashLine";
      View dashLine = rootView.findViewById(id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.divider;
      name = "divider";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_thread_text;
      name = "tvThreadText";
      TextView tvThreadText = rootView.findViewById(id);
      if (tvThreadText == null) {
        break missingId;
      }

      id = R.id.tv_web_text;
      name = "tvWebText";
      TextView tvWebText = rootView.findViewById(id);
      if (tvWebText == null) {
        break missingId;
      }

      return new HomeBbsLayoutBinding((LinearLayout) rootView, bbsRecycle, dashLine, divider,
          tvThreadText, tvWebText);
    }
    // Example: if bbsRecycle, dashLine and divider are found but tv_thread_text is absent, name is
    // "tvThreadText" and tvWebText is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
