/*
 * Binds the item_page layout: a LinearLayout root holding an EditText, a nested LinearLayout and
 * three TextViews. inflate builds the tree, and bind looks up each of the five children by id.
 * bind throws on the first one absent and otherwise stores all of them through the private
 * constructor.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnOk is declared as a TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etPage;

  @NonNull
  public final LinearLayout layoutPage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  private ItemPageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull EditText etPage, @NonNull LinearLayout layoutPage, @NonNull TextView tvNext,
      @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etPage = etPage;
    this.layoutPage = layoutPage;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attachToRoot is false; with attachToParent
    // true it must be non-null for addView.
    View root = inflater.inflate(R.layout.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view not found in the layout.
    int id;
    String missingId;
    missingId: {
      // Lookups run btnOk, etPage, layoutPage, tvNext, tvPre, so if both etPage and tvPre are
      // absent the error names etPage.
      id = R.id.btnOk;
      missingId = "btnOk";
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etPage;
      missingId = "etPage";
      EditText etPage = rootView.findViewById(id);
      if (etPage == null) {
        break missingId;
      }

      id = R.id.layoutPage;
      missingId = "layoutPage";
      LinearLayout layoutPage = rootView.findViewById(id);
      if (layoutPage == null) {
        break missingId;
      }

      id = R.id.tvNext;
      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPre;
      missingId = "tvPre";
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      // All five children were found; the cast requires the inflated root to be a LinearLayout.
      return new ItemPageBinding((LinearLayout) rootView, btnOk, etPage, layoutPage, tvNext, tvPre);
    }
    // missingId holds the last name assigned before the break, which is the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
