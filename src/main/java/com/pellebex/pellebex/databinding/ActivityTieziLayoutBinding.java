/*
 * Exposes the views of the activity_tiezi_layout layout: a head bar, a paged list, a confirm
 * button, and a save-image row with two text views. inflate creates the tree from the resource and
 * defers to bind. bind finds all six views by id and wraps them together with the root. Each field
 * is fixed at construction and never reassigned.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class ActivityTieziLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnOk;

  public final HeadView head;

  public final PageListLayout listLayout;

  public final RelativeLayout rlSaveImage;

  public final TextView tvAiRead;

  public final TextView tvSaveImage;

  private ActivityTieziLayoutBinding(RelativeLayout rootView, Button btnOk, HeadView head,
      PageListLayout listLayout, RelativeLayout rlSaveImage, TextView tvAiRead,
      TextView tvSaveImage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.head = head;
    this.listLayout = listLayout;
    this.rlSaveImage = rlSaveImage;
    this.tvAiRead = tvAiRead;
    this.tvSaveImage = tvSaveImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityTieziLayoutBinding inflate(LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  public static ActivityTieziLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here. Adding to the parent is done explicitly only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tiezi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTieziLayoutBinding bind(View rootView) {
    String missingId;
    // Each missing view breaks out with its field name. Checking stops at the first gap, so later
    // views are not examined.
    missingId: {
      Button btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        missingId = "btnOk";
        break missingId;
      }
      HeadView head = rootView.findViewById(R.id.head);
      if (head == null) {
        missingId = "head";
        break missingId;
      }
      PageListLayout listLayout = rootView.findViewById(R.id.list_layout);
      if (listLayout == null) {
        missingId = "listLayout";
        break missingId;
      }
      RelativeLayout rlSaveImage = rootView.findViewById(R.id.rl_save_image);
      if (rlSaveImage == null) {
        missingId = "rlSaveImage";
        break missingId;
      }
      TextView tvAiRead = rootView.findViewById(R.id.tv_ai_read);
      if (tvAiRead == null) {
        missingId = "tvAiRead";
        break missingId;
      }
      TextView tvSaveImage = rootView.findViewById(R.id.tv_save_image);
      if (tvSaveImage == null) {
        missingId = "tvSaveImage";
        break missingId;
      }
      // The cast assumes the top element is a RelativeLayout. Any other type fails here with
      // ClassCastException.
      return new ActivityTieziLayoutBinding((RelativeLayout) rootView, btnOk, head, listLayout,
          rlSaveImage, tvAiRead, tvSaveImage);
    }
    // Only reachable through a break, so missingId always holds a field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
