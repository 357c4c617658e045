/*
 * Binds the activity_my_level layout, a LinearLayout root with a SimpleDraweeView, two
 * RecyclerViews, an AppCompatSeekBar and three TextViews, all held in public final fields. inflate
 * creates the view tree and hands it to bind. Only bind resolves the seven children and calls the
 * private constructor, so a built instance never holds a null field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ActivityMyLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewInfo;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  private ActivityMyLevelBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView face,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewInfo,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvLevel1, @NonNull TextView tvLevel2,
      @NonNull TextView tvLevel3) {
    this.rootView = rootView;
    this.face = face;
    this.recyclerView = recyclerView;
    this.recyclerViewInfo = recyclerViewInfo;
    this.seekBar = seekBar;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_level, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLevelBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    // The first null lookup exits this labeled block with break, skipping the return and reaching
    // the throw while missingId still holds that field's name.
    missingId: {
      missingId = "face";
      SimpleDraweeView face = (SimpleDraweeView) rootView.findViewById(R.id.face);
      if (face == null) {
        break missingId;
      }

      // missingId is the field name, not the resource name: a layout lacking R.id.recycler_view
      // yields "Missing required view with ID: recyclerView".
      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "recyclerViewInfo";
      RecyclerView recyclerViewInfo = (RecyclerView) rootView.findViewById(R.id.recycler_view_info);
      if (recyclerViewInfo == null) {
        break missingId;
      }

      missingId = "seekBar";
      AppCompatSeekBar seekBar = (AppCompatSeekBar) rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "tvLevel1";
      TextView tvLevel1 = (TextView) rootView.findViewById(R.id.tv_level1);
      if (tvLevel1 == null) {
        break missingId;
      }

      missingId = "tvLevel2";
      TextView tvLevel2 = (TextView) rootView.findViewById(R.id.tv_level2);
      if (tvLevel2 == null) {
        break missingId;
      }

      missingId = "tvLevel3";
      TextView tvLevel3 = (TextView) rootView.findViewById(R.id.tv_level3);
      if (tvLevel3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException after all seven lookups have passed.
      return new ActivityMyLevelBinding((LinearLayout) rootView, face, recyclerView,
          recyclerViewInfo, seekBar, tvLevel1, tvLevel2, tvLevel3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
