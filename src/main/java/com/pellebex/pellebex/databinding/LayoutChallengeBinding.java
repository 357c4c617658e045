/*
 * Holds typed references to one image view and two text views inside a LinearLayout, so callers
 * read fields instead of repeating lookups. Either inflate overload builds the tree from
 * R.layout.layout_challenge and passes its root to bind, or a caller hands an existing root
 * straight to bind. bind resolves every child by ID and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class LayoutChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDescBottom;

  @NonNull
  public final TextView tvDescTop;

  private LayoutChallengeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvDescBottom, @NonNull TextView tvDescTop) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDescBottom = tvDescBottom;
    this.tvDescTop = tvDescTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root instead of the
    // parent, which bind needs. Attaching is done by hand below, and a true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    // Each failed lookup records the field name and breaks out of this labelled block to the
    // throw, so only a full set of views reaches the return. Lookups run in field order: with
    // iv_image and tv_desc_top both absent, the message names ivImage.
    missingId: {
      final ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        missingId = "ivImage";
        break missingId;
      }
      final TextView tvDescBottom = rootView.findViewById(R.id.tv_desc_bottom);
      if (tvDescBottom == null) {
        missingId = "tvDescBottom";
        break missingId;
      }
      final TextView tvDescTop = rootView.findViewById(R.id.tv_desc_top);
      if (tvDescTop == null) {
        missingId = "tvDescTop";
        break missingId;
      }
      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new LayoutChallengeBinding((LinearLayout) rootView, ivImage, tvDescBottom, tvDescTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
