/*
 * Holds the seven child views of task_item_layout, a LinearLayout-rooted tree, after resolving
 * each by id once. inflate creates the tree, optionally adds it to a parent, and then calls bind,
 * which is also the entry point when a tree already exists. bind either returns a binding with
 * every field set or throws, naming the first absent view.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class TaskItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button goBtn;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout top;

  private TaskItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView desc, @NonNull Button goBtn, @NonNull SimpleDraweeView icon,
      @NonNull TextView status, @NonNull TextView title, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.goBtn = goBtn;
    this.icon = icon;
    this.status = status;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true; the parent is only used
    // here for layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.task_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in the order content, desc, goBtn, icon, status, title, top; if goBtn and top
    // were both absent, missingId would hold "goBtn" when the block exits.
    missingId: {
      id = R.id.content;
      missingId = "content";
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      missingId = "desc";
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.go_btn;
      missingId = "goBtn";
      // A view with id go_btn that is not a Button, or a subclass of one, throws
      // ClassCastException here instead of reaching the null check.
      Button goBtn = rootView.findViewById(id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      missingId = "icon";
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      missingId = "status";
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      missingId = "top";
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass, so a wrong root type surfaces as
      // ClassCastException only for otherwise complete layouts.
      return new TaskItemLayoutBinding((LinearLayout) rootView, content, desc, goBtn, icon, status,
          title, top);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
