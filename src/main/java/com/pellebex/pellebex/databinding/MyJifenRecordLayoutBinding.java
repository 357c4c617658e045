/*
 * Wraps the my_jifen_record_layout view tree, exposing three text views for content, date and
 * record under a RelativeLayout root. The inflate overloads build the tree and hand it to bind.
 * bind looks up the three views in that order and constructs the binding only if all are present;
 * otherwise it throws a NullPointerException naming the first missing field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class MyJifenRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here content is a TextView, so bind needs the view under the content ID to be one.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView record;

  private MyJifenRecordLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull TextView record) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.record = record;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyJifenRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJifenRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent only controls the explicit addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.my_jifen_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyJifenRecordLayoutBinding bind(@NonNull View rootView) {
    // The first missing view's field name is recorded and the block is left.
    String missingId;
    missingId: {
      // The checks run content, date, then record, so a tree lacking date and record reports
      // "Missing required view with ID: date".
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }
      TextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        missingId = "date";
        break missingId;
      }
      TextView record = rootView.findViewById(R.id.record);
      if (record == null) {
        missingId = "record";
        break missingId;
      }
      // The root must be a RelativeLayout, or the cast throws ClassCastException after all three
      // lookups have already succeeded.
      return new MyJifenRecordLayoutBinding((RelativeLayout) rootView, content, date, record);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
