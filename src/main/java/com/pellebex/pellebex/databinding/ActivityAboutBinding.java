/*
 * Binds the about-screen layout to typed fields. A caller either inflates it through one of the
 * two inflate methods or hands an existing view to bind. bind looks up each required child by id
 * and fails fast if one is absent. Both inflate overloads funnel into bind, so every instance
 * holds non-null references to its header, inner layout and version text.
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

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull HeadView head,
      @NonNull LinearLayout root, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.head = head;
    this.root = root;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the top view passed to bind, which need not be the separate root field looked up by
   * id.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Passing parent only supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup jump to the single throw after it, recording only
    // the first missing field name.
    missingId: {
      HeadView head = (HeadView) rootView.findViewById(R.id.head);
      if (head == null) {
        missingId = "head";
        break missingId;
      }
      LinearLayout root = (LinearLayout) rootView.findViewById(R.id.root);
      if (root == null) {
        missingId = "root";
        break missingId;
      }
      TextView tvVersion = (TextView) rootView.findViewById(R.id.tvVersion);
      if (tvVersion == null) {
        missingId = "tvVersion";
        break missingId;
      }
      return new ActivityAboutBinding((LinearLayout) rootView, head, root, tvVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
