/*
 * Wraps the ui_reader_online layout, binding twenty child views: TextViews, two ImageButtons, a
 * SeekBar, a PageView, a GuangGaoLayout, containers and labels. inflate builds the tree from the
 * resource and forwards the root to bind. bind resolves every child by ID in field declaration
 * order, then the private constructor stores them with the RelativeLayout root. Callers reach the
 * children through final public fields and get the top view from getRoot. Binding either yields a
 * complete object or throws, naming the first child it could not find.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.ewhale.reader.GuangGaoLayout;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.pellebex.R;

public final class UiReaderOnlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView btnAutoRead;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCatalogue;

  @NonNull
  public final TextView btnClearAd;

  @NonNull
  public final TextView btnListenerBook;

  @NonNull
  public final TextView btnNextArtice;

  @NonNull
  public final TextView btnPreArtice;

  @NonNull
  public final TextView btnReaderSetting;

  @NonNull
  public final TextView btnReaderTheme;

  /**
   * Bound as ImageButton, unlike btnBack, which is an ImageView, so the layout element for
   * iv_add_marks must be an ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton ivAddMarks;

  @NonNull
  public final ImageButton ivMode;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final GuangGaoLayout layoutAdvertising;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final PageView pageView;

  @NonNull
  public final SeekBar seekbarCatalogue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvShare;

  /**
   * Takes the root and twenty children in field order; bind is its only caller. Most parameters
   * share the type TextView, so a swapped argument would still compile and silently bind the wrong
   * view.
   */
  private UiReaderOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull TextView btnAutoRead, @NonNull ImageView btnBack,
      @NonNull TextView btnCatalogue, @NonNull TextView btnClearAd,
      @NonNull TextView btnListenerBook, @NonNull TextView btnNextArtice,
      @NonNull TextView btnPreArtice, @NonNull TextView btnReaderSetting,
      @NonNull TextView btnReaderTheme, @NonNull ImageButton ivAddMarks,
      @NonNull ImageButton ivMode, @NonNull RelativeLayout layout,
      @NonNull GuangGaoLayout layoutAdvertising, @NonNull LinearLayout layoutBottom,
      @NonNull PageView pageView, @NonNull SeekBar seekbarCatalogue, @NonNull TextView tvName,
      @NonNull TextView tvProgress, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnAutoRead = btnAutoRead;
    this.btnBack = btnBack;
    this.btnCatalogue = btnCatalogue;
    this.btnClearAd = btnClearAd;
    this.btnListenerBook = btnListenerBook;
    this.btnNextArtice = btnNextArtice;
    this.btnPreArtice = btnPreArtice;
    this.btnReaderSetting = btnReaderSetting;
    this.btnReaderTheme = btnReaderTheme;
    this.ivAddMarks = ivAddMarks;
    this.ivMode = ivMode;
    this.layout = layout;
    this.layoutAdvertising = layoutAdvertising;
    this.layoutBottom = layoutBottom;
    this.pageView = pageView;
    this.seekbarCatalogue = seekbarCatalogue;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvShare = tvShare;
  }

  /**
   * Returns the same RelativeLayout passed to the constructor, the tree's top view, not any parent
   * it was added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiReaderOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiReaderOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only supplies layout params here. The explicit
    // addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_reader_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root was already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static UiReaderOnlineBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingView;
    // Any break leaves this block and reaches the throw; only the return at its end escapes
    // without an exception.
    missingId: {
      missingView = "actionBar";
      // findViewById searches only rootView and its descendants, so R.id.actionBar, also used by
      // other layouts, resolves only within this tree.
      RelativeLayout actionBar = (RelativeLayout) rootView.findViewById(R.id.actionBar);
      if (actionBar == null) {
        break missingId;
      }

      // Resource names here are snake_case while the reported names are camelCase fields, so a
      // missing btn_auto_read is reported as btnAutoRead.
      missingView = "btnAutoRead";
      TextView btnAutoRead = (TextView) rootView.findViewById(R.id.btn_auto_read);
      if (btnAutoRead == null) {
        break missingId;
      }

      missingView = "btnBack";
      ImageView btnBack = (ImageView) rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      missingView = "btnCatalogue";
      TextView btnCatalogue = (TextView) rootView.findViewById(R.id.btn_catalogue);
      if (btnCatalogue == null) {
        break missingId;
      }

      missingView = "btnClearAd";
      TextView btnClearAd = (TextView) rootView.findViewById(R.id.btn_clear_ad);
      if (btnClearAd == null) {
        break missingId;
      }

      missingView = "btnListenerBook";
      TextView btnListenerBook = (TextView) rootView.findViewById(R.id.btn_listener_book);
      if (btnListenerBook == null) {
        break missingId;
      }

      missingView = "btnNextArtice";
      TextView btnNextArtice = (TextView) rootView.findViewById(R.id.btn_next_artice);
      if (btnNextArtice == null) {
        break missingId;
      }

      missingView = "btnPreArtice";
      TextView btnPreArtice = (TextView) rootView.findViewById(R.id.btn_pre_artice);
      if (btnPreArtice == null) {
        break missingId;
      }

      missingView = "btnReaderSetting";
      TextView btnReaderSetting = (TextView) rootView.findViewById(R.id.btn_reader_setting);
      if (btnReaderSetting == null) {
        break missingId;
      }

      missingView = "btnReaderTheme";
      TextView btnReaderTheme = (TextView) rootView.findViewById(R.id.btn_reader_theme);
      if (btnReaderTheme == null) {
        break missingId;
      }

      missingView = "ivAddMarks";
      ImageButton ivAddMarks = (ImageButton) rootView.findViewById(R.id.iv_add_marks);
      if (ivAddMarks == null) {
        break missingId;
      }

      missingView = "ivMode";
      ImageButton ivMode = (ImageButton) rootView.findViewById(R.id.iv_mode);
      if (ivMode == null) {
        break missingId;
      }

      missingView = "layout";
      RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingView = "layoutAdvertising";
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

      missingView = "seekbarCatalogue";
      // A wrong element type under seekbar_catalogue fails this cast with ClassCastException
      // instead of the missing-view message.
      SeekBar seekbarCatalogue = (SeekBar) rootView.findViewById(R.id.seekbar_catalogue);
      if (seekbarCatalogue == null) {
        break missingId;
      }

      missingView = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingView = "tvProgress";
      TextView tvProgress = (TextView) rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      missingView = "tvShare";
      TextView tvShare = (TextView) rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all twenty lookups found a view; the RelativeLayout cast requires the
      // layout's top element to be one.
      return new UiReaderOnlineBinding((RelativeLayout) rootView, actionBar, btnAutoRead, btnBack,
          btnCatalogue, btnClearAd, btnListenerBook, btnNextArtice, btnPreArtice, btnReaderSetting,
          btnReaderTheme, ivAddMarks, ivMode, layout, layoutAdvertising, layoutBottom, pageView,
          seekbarCatalogue, tvName, tvProgress, tvShare);
    }
    // missingView names the first failed lookup. For example, if only tv_share is absent, the
    // message ends in tvShare, after nineteen views were found and dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
