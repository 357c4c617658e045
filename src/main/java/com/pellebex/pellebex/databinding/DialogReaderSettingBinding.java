/*
 * Holds typed references to the reader-setting dialog's views. These form five groups named
 * landscape, portrait, left-and-right, up-and-down and volume, and each group has a LinearLayout,
 * an ImageView and a TextView field. The inflate overloads create the dialog_reader_setting layout
 * and hand it to bind. Bind resolves all fifteen views in a fixed order and either returns a fully
 * populated instance or throws. Every field is final and checked for null before construction, so
 * code holding an instance can use any field without null checks.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class DialogReaderSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLandscape;

  @NonNull
  public final ImageView ivLeftAndRight;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivUpAndDown;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout llLandscape;

  @NonNull
  public final LinearLayout llLeftAndRight;

  @NonNull
  public final LinearLayout llPortrait;

  @NonNull
  public final LinearLayout llUpAndDown;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final TextView tvLandscape;

  @NonNull
  public final TextView tvLeftAndRight;

  @NonNull
  public final TextView tvPortrait;

  @NonNull
  public final TextView tvUpAndDown;

  @NonNull
  public final TextView tvVolume;

  /**
   * The constructor is private, so instances come only from bind, which passes it only views that
   * were found.
   */
  private DialogReaderSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLandscape, @NonNull ImageView ivLeftAndRight,
      @NonNull ImageView ivPortrait, @NonNull ImageView ivUpAndDown, @NonNull ImageView ivVolume,
      @NonNull LinearLayout llLandscape, @NonNull LinearLayout llLeftAndRight,
      @NonNull LinearLayout llPortrait, @NonNull LinearLayout llUpAndDown,
      @NonNull LinearLayout llVolume, @NonNull TextView tvLandscape,
      @NonNull TextView tvLeftAndRight, @NonNull TextView tvPortrait, @NonNull TextView tvUpAndDown,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.ivLandscape = ivLandscape;
    this.ivLeftAndRight = ivLeftAndRight;
    this.ivPortrait = ivPortrait;
    this.ivUpAndDown = ivUpAndDown;
    this.ivVolume = ivVolume;
    this.llLandscape = llLandscape;
    this.llLeftAndRight = llLeftAndRight;
    this.llPortrait = llPortrait;
    this.llUpAndDown = llUpAndDown;
    this.llVolume = llVolume;
    this.tvLandscape = tvLandscape;
    this.tvLeftAndRight = tvLeftAndRight;
    this.tvPortrait = tvPortrait;
    this.tvUpAndDown = tvUpAndDown;
    this.tvVolume = tvVolume;
  }

  /**
   * Returns the same LinearLayout that bind received; this is the view to display, and the other
   * fields are views found under it by ID.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReaderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReaderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; with true it would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_reader_setting, parent, false);
    // addView is called on parent directly, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReaderSettingBinding bind(@NonNull View rootView) {
    // Each step records a field name before its findViewById, so the first failed lookup breaks
    // out with that name and later views are never searched. Example: if iv_portrait is absent,
    // ivLandscape and ivLeftAndRight are found, then the break gives "Missing required view with
    // ID: ivPortrait". The message uses the camelCase field name, not the underscored resource ID.
    String missingId;
    missingId: {
      missingId = "ivLandscape";
      ImageView ivLandscape = rootView.findViewById(R.id.iv_landscape);
      if (ivLandscape == null) {
        break missingId;
      }

      missingId = "ivLeftAndRight";
      ImageView ivLeftAndRight = rootView.findViewById(R.id.iv_left_and_right);
      if (ivLeftAndRight == null) {
        break missingId;
      }

      missingId = "ivPortrait";
      ImageView ivPortrait = rootView.findViewById(R.id.iv_portrait);
      if (ivPortrait == null) {
        break missingId;
      }

      missingId = "ivUpAndDown";
      ImageView ivUpAndDown = rootView.findViewById(R.id.iv_up_and_down);
      if (ivUpAndDown == null) {
        break missingId;
      }

      missingId = "ivVolume";
      ImageView ivVolume = rootView.findViewById(R.id.iv_volume);
      if (ivVolume == null) {
        break missingId;
      }

      // The row containers are looked up after all the icons. Lookup order only affects which name
      // is reported when several views are missing at once.
      missingId = "llLandscape";
      LinearLayout llLandscape = rootView.findViewById(R.id.ll_landscape);
      if (llLandscape == null) {
        break missingId;
      }

      missingId = "llLeftAndRight";
      LinearLayout llLeftAndRight = rootView.findViewById(R.id.ll_left_and_right);
      if (llLeftAndRight == null) {
        break missingId;
      }

      missingId = "llPortrait";
      LinearLayout llPortrait = rootView.findViewById(R.id.ll_portrait);
      if (llPortrait == null) {
        break missingId;
      }

      missingId = "llUpAndDown";
      LinearLayout llUpAndDown = rootView.findViewById(R.id.ll_up_and_down);
      if (llUpAndDown == null) {
        break missingId;
      }

      missingId = "llVolume";
      LinearLayout llVolume = rootView.findViewById(R.id.ll_volume);
      if (llVolume == null) {
        break missingId;
      }

      // The text labels come last; reaching the constructor call below means all fifteen lookups
      // returned a view.
      missingId = "tvLandscape";
      TextView tvLandscape = rootView.findViewById(R.id.tv_landscape);
      if (tvLandscape == null) {
        break missingId;
      }

      missingId = "tvLeftAndRight";
      TextView tvLeftAndRight = rootView.findViewById(R.id.tv_left_and_right);
      if (tvLeftAndRight == null) {
        break missingId;
      }

      missingId = "tvPortrait";
      TextView tvPortrait = rootView.findViewById(R.id.tv_portrait);
      if (tvPortrait == null) {
        break missingId;
      }

      missingId = "tvUpAndDown";
      TextView tvUpAndDown = rootView.findViewById(R.id.tv_up_and_down);
      if (tvUpAndDown == null) {
        break missingId;
      }

      missingId = "tvVolume";
      TextView tvVolume = rootView.findViewById(R.id.tv_volume);
      if (tvVolume == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout. Arguments must stay in the
      // constructor's parameter order, because many share a type and a swapped pair would still
      // compile.
      return new DialogReaderSettingBinding((LinearLayout) rootView, ivLandscape, ivLeftAndRight,
          ivPortrait, ivUpAndDown, ivVolume, llLandscape, llLeftAndRight, llPortrait, llUpAndDown,
          llVolume, tvLandscape, tvLeftAndRight, tvPortrait, tvUpAndDown, tvVolume);
    }
    // Reached only through a break, since the successful path returns inside the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
