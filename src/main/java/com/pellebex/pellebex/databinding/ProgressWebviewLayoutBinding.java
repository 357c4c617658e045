/*
 * Binds the progress_webview_layout layout, whose root view is itself a ProgressBar. The binding
 * stores that root along with the ProgressBar found under R.id.progressbar.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ProgressWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressbar;

  private ProgressWebviewLayoutBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, so inflate returns the ProgressBar root
    // itself.
    View root = inflater.inflate(R.layout.progress_webview_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressWebviewLayoutBinding bind(@NonNull View rootView) {
    // findViewById also checks the view it is called on. When the root itself carries
    // R.id.progressbar, the root is returned, and both fields then refer to the same view.
    ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
    if (progressbar == null) {
      // With a single required view, the failure is thrown directly and uses the fixed field name.
      throw new NullPointerException("Missing required view with ID: ".concat("progressbar"));
    }

    // The root must be a ProgressBar, or this cast throws ClassCastException.
    return new ProgressWebviewLayoutBinding((ProgressBar) rootView, progressbar);
  }
}
