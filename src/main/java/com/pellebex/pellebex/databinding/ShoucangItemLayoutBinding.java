/*
 * Binds the shoucang_item_layout layout to a TextView sbZanCount and a RecyclerView zanFaceList
 * inside a LinearLayout root. Both inflate overloads lead into bind. bind returns a binding only
 * when both views exist and otherwise throws a NullPointerException naming the missing field.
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

public final class ShoucangItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sbZanCount;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager, so the caller
   * must set both before it shows items.
   */
  @NonNull
  public final RecyclerView zanFaceList;

  private ShoucangItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView sbZanCount,
      @NonNull RecyclerView zanFaceList) {
    this.rootView = rootView;
    this.sbZanCount = sbZanCount;
    this.zanFaceList = zanFaceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoucangItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoucangItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shoucang_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoucangItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String id;
    // sbZanCount is checked first. If R.id.sb_zan_count is absent, zanFaceList is never searched
    // and the message names sbZanCount.
    missingId: {
      id = "sbZanCount";
      TextView sbZanCount = rootView.findViewById(R.id.sb_zan_count);
      if (sbZanCount == null) {
        break missingId;
      }

      id = "zanFaceList";
      RecyclerView zanFaceList = rootView.findViewById(R.id.zan_face_list);
      if (zanFaceList == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout.
      return new ShoucangItemLayoutBinding((LinearLayout) rootView, sbZanCount, zanFaceList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
