/*
 * Binds two text views and two image views inside a LinearLayout root to final fields. The inflate
 * overloads build the tree from R.layout.library_tree_item and pass its root to bind. bind
 * resolves the children in a fixed order: childrenlist, icon, name, then status. It builds the
 * holder only when all four exist, otherwise it throws a NullPointerException naming the first
 * missing one.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class LibraryTreeItemBinding implements ViewBinding {
  /**
   * getRoot returns this view, cast to LinearLayout by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView libraryTreeItemChildrenlist;

  @NonNull
  public final ImageView libraryTreeItemIcon;

  @NonNull
  public final TextView libraryTreeItemName;

  @NonNull
  public final ImageView libraryTreeItemStatus;

  /**
   * Private, so every instance comes from bind with all four views already null-checked.
   */
  private LibraryTreeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView libraryTreeItemChildrenlist, @NonNull ImageView libraryTreeItemIcon,
      @NonNull TextView libraryTreeItemName, @NonNull ImageView libraryTreeItemStatus) {
    this.rootView = rootView;
    this.libraryTreeItemChildrenlist = libraryTreeItemChildrenlist;
    this.libraryTreeItemIcon = libraryTreeItemIcon;
    this.libraryTreeItemName = libraryTreeItemName;
    this.libraryTreeItemStatus = libraryTreeItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryTreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent, which
    // bind requires; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.library_tree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryTreeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    // Each failed lookup stores the field name and breaks to the throw after this block; the
    // constructor call is reached only when all four lookups succeed.
    missingId: {
      // Resource IDs are snake case while missingId holds the camel-case field name, so a missing
      // R.id.library_tree_item_childrenlist is reported as libraryTreeItemChildrenlist.
      final TextView libraryTreeItemChildrenlist = rootView.findViewById(R.id.library_tree_item_childrenlist);
      if (libraryTreeItemChildrenlist == null) {
        missingId = "libraryTreeItemChildrenlist";
        break missingId;
      }
      final ImageView libraryTreeItemIcon = rootView.findViewById(R.id.library_tree_item_icon);
      if (libraryTreeItemIcon == null) {
        missingId = "libraryTreeItemIcon";
        break missingId;
      }
      final TextView libraryTreeItemName = rootView.findViewById(R.id.library_tree_item_name);
      if (libraryTreeItemName == null) {
        missingId = "libraryTreeItemName";
        break missingId;
      }
      // A view of another class under this ID fails the implicit cast to ImageView with
      // ClassCastException rather than yielding null.
      final ImageView libraryTreeItemStatus = rootView.findViewById(R.id.library_tree_item_status);
      if (libraryTreeItemStatus == null) {
        missingId = "libraryTreeItemStatus";
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new LibraryTreeItemBinding((LinearLayout) rootView, libraryTreeItemChildrenlist,
          libraryTreeItemIcon, libraryTreeItemName, libraryTreeItemStatus);
    }
    // With the first three views present and R.id.library_tree_item_status absent, the message
    // ends in "libraryTreeItemStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
