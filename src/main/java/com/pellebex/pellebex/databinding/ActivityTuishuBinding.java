/*
 * Wraps the two EditText fields and the head bar of the activity_tuishu layout for typed access.
 * inflate creates the view tree and passes its root to bind. bind looks up et_content, et_title
 * and head in that order and throws on the first one that is absent.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityTuishuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etContent;

  public final EditText etTitle;

  public final HeadView head;

  private ActivityTuishuBinding(LinearLayout rootView, EditText etContent, EditText etTitle,
      HeadView head) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.head = head;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTuishuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTuishuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself. The parent is added to below only when attachToParent is
    // true, and a null parent then fails.
    View root = inflater.inflate(R.layout.activity_tuishu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTuishuBinding bind(View rootView) {
    String missingId;
    // A missing etContent is reported even if the other two views are also absent, because the
    // first break ends the block.
    missingId: {
      EditText etContent = rootView.findViewById(R.id.et_content);
      if (etContent == null) {
        missingId = "etContent";
        break missingId;
      }
      EditText etTitle = rootView.findViewById(R.id.et_title);
      if (etTitle == null) {
        missingId = "etTitle";
        break missingId;
      }
      HeadView head = rootView.findViewById(R.id.head);
      if (head == null) {
        missingId = "head";
        break missingId;
      }
      // The layout's top element must be a LinearLayout for this cast to succeed.
      return new ActivityTuishuBinding((LinearLayout) rootView, etContent, etTitle, head);
    }
    // The message ends with the field name recorded by the break, for example "etTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
