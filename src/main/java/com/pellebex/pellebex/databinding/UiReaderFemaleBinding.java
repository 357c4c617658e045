/*
 * Wraps the ui_reader_female layout, whose fourteen bound children include a PageView and a
 * GuangGaoLayout. inflate creates the tree from the resource and hands the root to bind. bind
 * resolves each child by ID in a fixed order and passes them, with the RelativeLayout root, to the
 * private constructor. Every view reference is a final public field set once, and getRoot returns
 * the same RelativeLayout on every call. A missing child aborts binding with a
 * NullPointerException that names it.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.ewhale.reader.GuangGaoLayout;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.pellebex.R;

public final class UiReaderFemaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView btnAddMarks;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBgColor;

  @NonNull
  public final TextView btnBookmarks;

  @NonNull
  public final TextView btnClearAd;

  @NonNull
  public final ImageView btnMode;

  @NonNull
  public final TextView btnMulu;

  @NonNull
  public final TextView btnTextSize;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final GuangGaoLayout layoutAdvertising;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final PageView pageView;

  @NonNull
  public final TextView tvName;

  /**
   * Stores references only and runs no lookups of its own, so every argument must already be the
   * non-null view found by bind.
   */
  private UiReaderFemaleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull TextView btnAddMarks, @NonNull ImageView btnBack,
      @NonNull TextView btnBgColor, @NonNull TextView btnBookmarks, @NonNull TextView btnClearAd,
      @NonNull ImageView btnMode, @NonNull TextView btnMulu, @NonNull TextView btnTextSize,
      @NonNull RelativeLayout layout, @NonNull GuangGaoLayout layoutAdvertising,
      @NonNull LinearLayout layoutBottom, @NonNull PageView pageView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnAddMarks = btnAddMarks;
    this.btnBack = btnBack;
    this.btnBgColor = btnBgColor;
    this.btnBookmarks = btnBookmarks;
    this.btnClearAd = btnClearAd;
    this.btnMode = btnMode;
    this.btnMulu = btnMulu;
    this.btnTextSize = btnTextSize;
    this.layout = layout;
    this.layoutAdvertising = layoutAdvertising;
    this.layoutBottom = layoutBottom;
    this.pageView = pageView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiReaderFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_ attributes have no parent to build
    // layout params from, and the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiReaderFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent only shapes the
    // layout params before the explicit addView. With attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.ui_reader_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiReaderFemaleBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingView;
    // Labelled block: any break jumps past the return to the throw below, carrying the name set
    // just before the failed lookup.
    missingId: {
      missingView = "actionBar";
      RelativeLayout actionBar = (RelativeLayout) rootView.findViewById(R.id.actionBar);
      if (actionBar == null) {
        break missingId;
      }

      missingView = "btnAddMarks";
      TextView btnAddMarks = (TextView) rootView.findViewById(R.id.btnAddMarks);
      if (btnAddMarks == null) {
        break missingId;
      }

      missingView = "btnBack";
      ImageView btnBack = (ImageView) rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      missingView = "btnBgColor";
      TextView btnBgColor = (TextView) rootView.findViewById(R.id.btnBgColor);
      if (btnBgColor == null) {
        break missingId;
      }

      missingView = "btnBookmarks";
      TextView btnBookmarks = (TextView) rootView.findViewById(R.id.btnBookmarks);
      if (btnBookmarks == null) {
        break missingId;
      }

      // The message reports the field name, not the resource name: if btn_clear_ad is absent, the
      // text ends in btnClearAd.
      missingView = "btnClearAd";
      TextView btnClearAd = (TextView) rootView.findViewById(R.id.btn_clear_ad);
      if (btnClearAd == null) {
        break missingId;
      }

      missingView = "btnMode";
      ImageView btnMode = (ImageView) rootView.findViewById(R.id.btnMode);
      if (btnMode == null) {
        break missingId;
      }

      missingView = "btnMulu";
      TextView btnMulu = (TextView) rootView.findViewById(R.id.btnMulu);
      if (btnMulu == null) {
        break missingId;
      }

      missingView = "btnTextSize";
      TextView btnTextSize = (TextView) rootView.findViewById(R.id.btnTextSize);
      if (btnTextSize == null) {
        break missingId;
      }

      missingView = "layout";
      RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingView = "layoutAdvertising";
      // The cast requires this ID to resolve to a GuangGaoLayout; a view of another type fails
      // with ClassCastException rather than the missing-view error.
      GuangGaoLayout layoutAdvertising = (GuangGaoLayout) rootView.findViewById(R.id.layoutAdvertising);
      if (layoutAdvertising == null) {
        break missingId;
      }

      missingView = "layoutBottom";
      LinearLayout layoutBottom = (LinearLayout) rootView.findViewById(R.id.layoutBottom);
      if (layoutBottom == null) {
        break missingId;
      }

      missingView = "pageView";
      PageView pageView = (PageView) rootView.findViewById(R.id.pageView);
      if (pageView == null) {
        break missingId;
      }

      missingView = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. Views found before a failure are discarded, so a partial
      // binding is never returned.
      return new UiReaderFemaleBinding((RelativeLayout) rootView, actionBar, btnAddMarks, btnBack,
          btnBgColor, btnBookmarks, btnClearAd, btnMode, btnMulu, btnTextSize, layout,
          layoutAdvertising, layoutBottom, pageView, tvName);
    }
    // Thrown only from a break, so missingView always holds the first field whose lookup returned
    // null. For example, it is pageView when everything up to layoutBottom was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
