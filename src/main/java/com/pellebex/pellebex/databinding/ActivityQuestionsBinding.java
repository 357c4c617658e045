/*
 * Gives typed access to the flAd and recyclerView children of the activity_questions layout.
 * inflate creates the tree and delegates to bind, which finds both children by ID and builds an
 * immutable holder around them and the ConstraintLayout root. bind fails with an exception instead
 * of returning a partly filled holder.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ActivityQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityQuestionsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching is done in the next
    // step, so the returned tree starts at the layout root.
    View root = inflater.inflate(R.layout.activity_questions, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup that comes back null jumps to the error below.
    int id;
    String missingName;
    // flAd is checked first, so if both views are missing, only flAd appears in the message.
    missingId: {
      id = R.id.flAd;
      missingName = "flAd";
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityQuestionsBinding((ConstraintLayout) rootView, flAd, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
