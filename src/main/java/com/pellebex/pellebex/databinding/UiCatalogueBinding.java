/*
 * Wraps the ui_catalogue layout: inflate builds the view tree from that resource, and bind looks
 * up its five required children by ID. The private constructor stores those children, with the
 * LinearLayout root, in final fields. Callers get the root from getRoot and reach the children
 * through the public fields, so no later lookups are needed. Binding fails with a
 * NullPointerException naming the first absent view, and a root that is not a LinearLayout fails
 * on the cast.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class UiCatalogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbBookMark;

  @NonNull
  public final RadioButton rbCatalogue;

  @NonNull
  public final RadioGroup rgTab;

  private UiCatalogueBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivBack, @NonNull RadioButton rbBookMark, @NonNull RadioButton rbCatalogue,
      @NonNull RadioGroup rgTab) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.rbBookMark = rbBookMark;
    this.rbCatalogue = rbCatalogue;
    this.rgTab = rgTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params.
    // Attaching is done separately below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCatalogueBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingView;
    missingId: {
      missingView = "flContent";
      FrameLayout flContent = (FrameLayout) rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingView = "ivBack";
      ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingView = "rbBookMark";
      RadioButton rbBookMark = (RadioButton) rootView.findViewById(R.id.rb_book_mark);
      if (rbBookMark == null) {
        break missingId;
      }

      missingView = "rbCatalogue";
      RadioButton rbCatalogue = (RadioButton) rootView.findViewById(R.id.rb_catalogue);
      if (rbCatalogue == null) {
        break missingId;
      }

      missingView = "rgTab";
      RadioGroup rgTab = (RadioGroup) rootView.findViewById(R.id.rg_tab);
      if (rgTab == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new UiCatalogueBinding((LinearLayout) rootView, flContent, ivBack, rbBookMark,
          rbCatalogue, rgTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
