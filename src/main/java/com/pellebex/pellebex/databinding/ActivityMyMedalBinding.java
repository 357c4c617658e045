/*
 * Binds the activity_my_medal layout, giving typed access to its LinearLayout root, a HeadView
 * named head and a PageListLayout named pageList. inflate builds the tree and delegates to bind.
 * bind finds head, then pageList, by ID and throws on the first one missing, so callers never see
 * a partly filled binding.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class ActivityMyMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final PageListLayout pageList;

  private ActivityMyMedalBinding(@NonNull LinearLayout rootView, @NonNull HeadView head,
      @NonNull PageListLayout pageList) {
    this.rootView = rootView;
    this.head = head;
    this.pageList = pageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the view is added to parent
    // explicitly instead, so bind receives the inflated root either way.
    View root = inflater.inflate(R.layout.activity_my_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMedalBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    missingId: {
      missingId = "head";
      HeadView head = (HeadView) rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      missingId = "pageList";
      // The field is pageList but the ID is page_list; a failure here reports "pageList".
      PageListLayout pageList = (PageListLayout) rootView.findViewById(R.id.page_list);
      if (pageList == null) {
        break missingId;
      }

      return new ActivityMyMedalBinding((LinearLayout) rootView, head, pageList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
