/*
 * Binds the activity_edit_birthday layout, whose root LinearLayout must contain a
 * CalendarPickerView and a HeadView; inflate builds the tree and bind finds both by ID, throwing a
 * NullPointerException naming the first one missing.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.squareup.timessquare.CalendarPickerView;

public final class ActivityEditBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final HeadView head;

  /**
   * Private; bind calls it only once both views are found.
   */
  private ActivityEditBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarPickerView calendarView, @NonNull HeadView head) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root that bind expects; attaching is
    // done separately when requested.
    View root = inflater.inflate(R.layout.activity_edit_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBirthdayBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be reported by name.
    int id;
    String missingView;
    missingId: {
      // The reported name is the field name, not the resource name: a missing calendar_view gives
      // "Missing required view with ID: calendarView".
      id = R.id.calendar_view;
      missingView = "calendarView";
      CalendarPickerView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.head;
      missingView = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditBirthdayBinding((LinearLayout) rootView, calendarView, head);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
