/*
 * Inflates or wraps the activity_my_ji_fen_record layout and exposes its LinearLayout root plus
 * the head and list views as final fields. Both inflate overloads end in bind, which looks up the
 * two views by ID in a fixed order. It builds the instance only when every lookup succeeds;
 * otherwise it throws, naming the first field not found.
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

public final class ActivityMyJiFenRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final PageListLayout list;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityMyJiFenRecordBinding(@NonNull LinearLayout rootView, @NonNull HeadView head,
      @NonNull PageListLayout list) {
    this.rootView = rootView;
    this.head = head;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyJiFenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyJiFenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater take layout params from parent
    // without adding the view, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_my_ji_fen_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyJiFenRecordBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    missingId: {
      missingId = "head";
      HeadView head = (HeadView) rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      missingId = "list";
      PageListLayout list = (PageListLayout) rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      return new ActivityMyJiFenRecordBinding((LinearLayout) rootView, head, list);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
