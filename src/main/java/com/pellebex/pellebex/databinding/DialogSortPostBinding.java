/*
 * Binds the dialog_sort_post layout, whose root is a LinearLayoutCompat holding three TextViews.
 * Both inflate overloads end in bind, which looks the views up in the order tvGrid, tvList,
 * tvReadDuration. It builds the object only when every one is found. A missing view ends the
 * lookup at once with a NullPointerException whose message names it, so only the first absent view
 * is reported.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class DialogSortPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvReadDuration;

  private DialogSortPostBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvGrid,
      @NonNull TextView tvList, @NonNull TextView tvReadDuration) {
    this.rootView = rootView;
    this.tvGrid = tvGrid;
    this.tvList = tvList;
    this.tvReadDuration = tvReadDuration;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout parameters derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sort_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortPostBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Example: if tvGrid is found but tvList is null, the throw below reports "Missing required
    // view with ID: tvList" and tvReadDuration is never looked up.
    missingId: {
      missingId = "tvGrid";
      TextView tvGrid = rootView.findViewById(R.id.tvGrid);
      if (tvGrid == null) {
        break missingId;
      }

      missingId = "tvList";
      TextView tvList = rootView.findViewById(R.id.tvList);
      if (tvList == null) {
        break missingId;
      }

      missingId = "tvReadDuration";
      TextView tvReadDuration = rootView.findViewById(R.id.tvReadDuration);
      if (tvReadDuration == null) {
        break missingId;
      }

      return new DialogSortPostBinding((LinearLayoutCompat) rootView, tvGrid, tvList,
          tvReadDuration);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
