/*
 * Wraps a view tree from the back_head layout and holds typed references to its back icon, divider
 * line, inner root layout, tip and title views. Both inflate overloads end in bind, which looks up
 * each child by ID in a fixed order and throws on the first one absent, so a binding exists only
 * when every reference is present. getRoot returns the view passed to bind, while the public root
 * field holds whatever view carries the root ID.
 */
package com.pellebex.qmlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.R;
import com.pellebex.qmlibrary.widget.AlphaTextView;

public final class BackHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlphaTextView backIcon;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AlphaTextView tip;

  @NonNull
  public final TextView title;

  private BackHeadBinding(@NonNull RelativeLayout rootView, @NonNull AlphaTextView backIcon,
      @NonNull View dividerLine, @NonNull RelativeLayout root, @NonNull AlphaTextView tip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.dividerLine = dividerLine;
    this.root = root;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the addView
    // below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.back_head, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackHeadBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "backIcon";
      AlphaTextView backIcon = rootView.findViewById(R.id.back_icon);
      if (backIcon == null) {
        break missingId;
      }

      missingId = "dividerLine";
      View dividerLine = rootView.findViewById(R.id.divider_line);
      if (dividerLine == null) {
        break missingId;
      }

      missingId = "root";
      RelativeLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      missingId = "tip";
      AlphaTextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException.
      return new BackHeadBinding((RelativeLayout) rootView, backIcon, dividerLine, root, tip,
          title);
    }
    // For example, a tree lacking the divider_line view yields a message ending in dividerLine,
    // and the root, tip and title lookups are never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
