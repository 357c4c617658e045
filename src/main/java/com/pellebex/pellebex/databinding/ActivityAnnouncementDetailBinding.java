/*
 * Binds the announcement detail layout, a RelativeLayout holding a progress bar and a
 * LollipopFixedWebView. Callers inflate it fresh or bind a view they already have. Either way,
 * bind resolves both children and stores them with the root, throwing NullPointerException that
 * names the first child it cannot find.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

public final class ActivityAnnouncementDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LollipopFixedWebView webView;

  private ActivityAnnouncementDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached with no parent; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_announcement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementDetailBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ProgressBar progress = (ProgressBar) rootView.findViewById(R.id.progress);
      if (progress == null) {
        missingId = "progress";
        break missingId;
      }
      // findViewById returns View, and this cast fails if the web_view id belongs to a different
      // view class.
      LollipopFixedWebView webView = (LollipopFixedWebView) rootView.findViewById(R.id.web_view);
      if (webView == null) {
        missingId = "webView";
        break missingId;
      }
      // rootView is cast here, so bind on a view whose top is not a RelativeLayout throws
      // ClassCastException.
      return new ActivityAnnouncementDetailBinding((RelativeLayout) rootView, progress, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
