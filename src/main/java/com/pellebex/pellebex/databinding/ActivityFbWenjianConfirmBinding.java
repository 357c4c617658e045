/*
 * Gives typed access to the five views of the activity_fb_wenjian_confirm layout under a
 * LinearLayout root: the editable etContent, the head view, ivIcon, the llFile container and the
 * tvName text. Both inflate overloads end in bind, which checks the ids in declaration order and
 * builds the object only when all five are present. The fields are final, so a binding keeps
 * pointing to the views it found at bind time.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityFbWenjianConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final HeadView head;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, with every view already checked for null.
   */
  private ActivityFbWenjianConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull HeadView head, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llFile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.head = head;
    this.ivIcon = ivIcon;
    this.llFile = llFile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFbWenjianConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes from
    // the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFbWenjianConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_fb_wenjian_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFbWenjianConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, the binding field name is reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        missingId = "etContent";
        break missingId;
      }

      id = R.id.head;
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        missingId = "head";
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingId;
      }

      id = R.id.ll_file;
      // llFile has the same LinearLayout type as the root; if the root itself carried the ll_file
      // id, findViewById would return the root here.
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        missingId = "llFile";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      return new ActivityFbWenjianConfirmBinding((LinearLayout) rootView, etContent, head, ivIcon,
          llFile, tvName);
    }
    // Thrown whenever a break fires. For example, a layout lacking only tv_name fails after the
    // first four lookups succeed and reports tvName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
