/*
 * Binds the two TextViews, name and sub, of a LinearLayout-rooted layout, and is also reused by
 * the home topic left and right bindings for their layoutContent child. bind is where both views
 * are checked; the inflate overloads only produce a root for it.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class HomeTopicTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sub;

  private HomeTopicTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView sub) {
    this.rootView = rootView;
    this.name = name;
    this.sub = sub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopicTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopicTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_topic_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopicTextLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // For example, if name exists but sub does not, missingId has just become "sub" when the
      // break runs, so the message ends in "ID: sub".
      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "sub";
      TextView sub = rootView.findViewById(R.id.sub);
      if (sub == null) {
        break missingId;
      }

      // The cast needs the passed view to be a LinearLayout; the outer topic bindings pass their
      // layoutContent child here.
      return new HomeTopicTextLayoutBinding((LinearLayout) rootView, name, sub);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
