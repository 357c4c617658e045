/*
 * Binds the activity_base layout, whose LinearLayout root holds a ViewStub with id titleBar, to
 * typed fields. Both inflate overloads build the view tree and pass it to bind, which finds the
 * stub and throws if it is absent.
 */
package com.cybetix.bubblelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub titleBar;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull ViewStub titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the view is not added.
    // The view is added below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before the lookup so that a break reports it. A root that is not a
    // LinearLayout fails the cast.
    missing: {
      missingId = "titleBar";
      ViewStub titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missing;
      }

      return new ActivityBaseBinding((LinearLayout) rootView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
