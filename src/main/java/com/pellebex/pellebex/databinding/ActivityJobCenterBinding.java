/*
 * Binds the views of the activity_job_center layout to typed fields. inflate creates the tree from
 * that layout and passes its root to bind. bind looks up five children by ID in a fixed order and
 * keeps them, with the root, in final fields of a new instance. When any lookup returns null, the
 * labeled block is left early and bind throws a NullPointerException that names the field it could
 * not fill.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ActivityJobCenterBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. A layout whose top element is another
   * type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final Button tvCompleted;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final Button tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivityJobCenterBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivImage, @NonNull Button tvCompleted,
      @NonNull TextView tvDescription, @NonNull Button tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCompleted = tvCompleted;
    this.tvDescription = tvDescription;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The caller must add getRoot() to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand only when asked. A true flag requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_job_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobCenterBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId before it runs, so a break leaves the name of the view that
    // failed. For example, if tv_submit is absent, ivImage, tvCompleted and tvDescription are
    // found, missingId becomes "tvSubmit", and the exception reports it.
    missingId: {
      missingId = "ivImage";
      SimpleDraweeView ivImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvCompleted";
      Button tvCompleted = (Button) rootView.findViewById(R.id.tv_completed);
      if (tvCompleted == null) {
        break missingId;
      }

      missingId = "tvDescription";
      TextView tvDescription = (TextView) rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      Button tvSubmit = (Button) rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, so the constructor never receives a
      // null child.
      return new ActivityJobCenterBinding((LinearLayout) rootView, ivImage, tvCompleted,
          tvDescription, tvSubmit, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
