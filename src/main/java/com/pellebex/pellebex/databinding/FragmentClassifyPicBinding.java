/*
 * Binds the fragment_classify_pic layout, which has a LinearLayout root, to two RecyclerViews: a
 * content list and a menu list. Instances come from the inflate overloads, which inflate and then
 * call bind, or from bind on an existing root. bind checks the content list before the menu list.
 * It throws on the first one missing, so a returned binding always holds both lists.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class FragmentClassifyPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and recyclerViewMenu use the same view type, so only the resource ID lookup in bind
   * decides which list lands in which field.
   */
  @NonNull
  public final RecyclerView recyclerViewContent;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  private FragmentClassifyPicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewContent, @NonNull RecyclerView recyclerViewMenu) {
    this.rootView = rootView;
    this.recyclerViewContent = recyclerViewContent;
    this.recyclerViewMenu = recyclerViewMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyPicBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassifyPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attachment is a separate step that needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_classify_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifyPicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.recycler_view_content;
      missingId = "recyclerViewContent";
      // The lookup is scoped to this root's subtree. Another layout using the same IDs, such as
      // the post variant, does not interfere as long as each binding is built from its own root.
      RecyclerView recyclerViewContent = rootView.findViewById(id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_menu;
      missingId = "recyclerViewMenu";
      RecyclerView recyclerViewMenu = rootView.findViewById(id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      // The content list must be passed before the menu list to match the constructor's parameter
      // order. Because both are RecyclerViews, a swap would still compile.
      return new FragmentClassifyPicBinding((LinearLayout) rootView, recyclerViewContent,
          recyclerViewMenu);
    }
    // For example, if recycler_view_content is found but recycler_view_menu is not, the message
    // ends with "recyclerViewMenu".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
