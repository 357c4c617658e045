/*
 * Binds the item_system_message layout, whose root is a RelativeLayout, to three text views named
 * content, date and more. The inflate overloads create the tree, and bind checks that all three
 * IDs exist under the root before building the binding. getRoot returns the RelativeLayout so
 * callers can add or reuse the whole item.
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

public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView more;

  private ItemSystemMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull TextView more) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.more = more;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params. Attaching is deferred to addView so
    // that root stays the inflated item itself.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    // Holds the field name of the view looked up last, reported if it is missing.
    String missingId;
    // The order content, date, more decides which name is reported when several views are missing.
    missing: {
      missingId = "content";
      TextView content = (TextView) rootView.findViewById(R.id.content);
      if (content == null) {
        break missing;
      }

      missingId = "date";
      TextView date = (TextView) rootView.findViewById(R.id.date);
      if (date == null) {
        break missing;
      }

      missingId = "more";
      TextView more = (TextView) rootView.findViewById(R.id.more);
      if (more == null) {
        break missing;
      }

      // bind accepts any View but casts it to RelativeLayout here, so it must be the root of this
      // layout.
      return new ItemSystemMessageBinding((RelativeLayout) rootView, content, date, more);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
