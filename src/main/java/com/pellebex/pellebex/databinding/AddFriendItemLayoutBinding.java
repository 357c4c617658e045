/*
 * Binds the add_friend_item_layout tree and exposes its checkbox, its image view and its name text
 * as typed fields. Inflating the layout and binding an existing view both finish in bind. bind
 * checks the three children in field order and builds the object only when all of them exist.
 * Because the constructor is private, bind is the only way to get an instance, so none of the
 * fields can hold null.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class AddFriendItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final TextView name;

  private AddFriendItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull SimpleDraweeView face, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.face = face;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added by hand after inflation, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.add_friend_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run checkbox, face, name. The message names the first one that is missing, for
    // example "Missing required view with ID: face" when the image is absent, even if name is also
    // absent.
    missingId: {
      id = R.id.checkbox;
      missingId = "checkbox";
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.face;
      missingId = "face";
      SimpleDraweeView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This cast requires the root of the passed view to be a RelativeLayout. Any other root type
      // throws a ClassCastException here.
      return new AddFriendItemLayoutBinding((RelativeLayout) rootView, checkbox, face, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
