/*
 * Binds the item_my_download layout: a RelativeLayout root holding a LinearLayout, three
 * ImageViews and three TextViews. inflate builds the tree and passes it to bind, which fetches the
 * seven children by id in a fixed order. The binding is constructed only when every one of them
 * exists. Callers then work with the public final fields, which cannot be reassigned after
 * construction.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemMyDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView radio;

  @NonNull
  public final TextView size;

  private ItemMyDownloadBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView date, @NonNull ImageView icon, @NonNull ImageView ivShare,
      @NonNull TextView name, @NonNull ImageView radio, @NonNull TextView size) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.icon = icon;
    this.ivShare = ivShare;
    this.name = name;
    this.radio = radio;
    this.size = size;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view not found in the layout.
    int id;
    String missingId;
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are absent the
      // error names the earliest in this order.
      id = R.id.content;
      missingId = "content";
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      missingId = "date";
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      missingId = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The resource id is iv_share while missingId records the field name ivShare; the error text
      // uses the field name, not the id name.
      id = R.id.iv_share;
      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radio;
      missingId = "radio";
      ImageView radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.size;
      missingId = "size";
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // All seven references are non-null here; the cast requires the root to be a RelativeLayout.
      return new ItemMyDownloadBinding((RelativeLayout) rootView, content, date, icon, ivShare,
          name, radio, size);
    }
    // Example: if icon is absent, content and date are found first, then the block exits with
    // missingId set to "icon" and this throws "Missing required view with ID: icon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
