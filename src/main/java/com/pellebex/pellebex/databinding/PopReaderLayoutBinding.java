/*
 * Holds typed references to the pop_reader_layout tree. That tree is a RelativeLayout root with a
 * nested function layout, a FragmentTabHost, its TabWidget and two FrameLayouts for tab content.
 * Both inflate overloads build the tree and hand its root to bind. bind finds the function-layout
 * subtree first and wraps it in its own ReaderFunctionLayoutBinding. It then resolves the four tab
 * views. The first view not found stops the lookups, and the thrown message names its field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class PopReaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This nested binding is built from the function_layout subtree's own root, not from this
   * layout's root.
   */
  @NonNull
  public final ReaderFunctionLayoutBinding functionLayout;

  @NonNull
  public final FrameLayout realtabcontent;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final FragmentTabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private PopReaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ReaderFunctionLayoutBinding functionLayout,
      @NonNull FrameLayout realtabcontent, @NonNull FrameLayout tabcontent,
      @NonNull FragmentTabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.functionLayout = functionLayout;
    this.realtabcontent = realtabcontent;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching supplies layout parameters and keeps the
    // return value as this layout's root.
    View root = inflater.inflate(R.layout.pop_reader_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The one-argument overload always passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "functionLayout";
      // The subtree is located by R.id.function_layout. It is passed to
      // ReaderFunctionLayoutBinding.bind only after this null check succeeds.
      View functionLayout = rootView.findViewById(R.id.function_layout);
      if (functionLayout == null) {
        break missingId;
      }
      ReaderFunctionLayoutBinding binding_functionLayout = ReaderFunctionLayoutBinding.bind(functionLayout);

      missingId = "realtabcontent";
      FrameLayout realtabcontent = rootView.findViewById(R.id.realtabcontent);
      if (realtabcontent == null) {
        break missingId;
      }

      missingId = "tabcontent";
      // tabcontent, tabhost and tabs use platform android.R.id values, which TabHost-based widgets
      // look up when they set themselves up. realtabcontent uses an app-defined ID instead.
      FrameLayout tabcontent = rootView.findViewById(android.R.id.tabcontent);
      if (tabcontent == null) {
        break missingId;
      }

      missingId = "tabhost";
      FragmentTabHost tabhost = rootView.findViewById(android.R.id.tabhost);
      if (tabhost == null) {
        break missingId;
      }

      missingId = "tabs";
      TabWidget tabs = rootView.findViewById(android.R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new PopReaderLayoutBinding((RelativeLayout) rootView, binding_functionLayout,
          realtabcontent, tabcontent, tabhost, tabs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
