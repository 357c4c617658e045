/*
 * Binds the activity_pay_web layout, exposing its LinearLayout root and a single
 * LollipopFixedWebView. inflate builds the tree and delegates to bind, which looks up the web view
 * by ID and either constructs the binding or throws NullPointerException naming "webView".
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

public final class ActivityPayWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LollipopFixedWebView webView;

  private ActivityPayWebBinding(@NonNull LinearLayout rootView,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWebBinding bind(@NonNull View rootView) {
    // With a single lookup, any failure reports "webView"; the labeled block and break follow the
    // same pattern as the multi-view bindings.
    String missingId;
    missingId: {
      missingId = "webView";
      LollipopFixedWebView webView = (LollipopFixedWebView) rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here even though the web view was found.
      return new ActivityPayWebBinding((LinearLayout) rootView, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
