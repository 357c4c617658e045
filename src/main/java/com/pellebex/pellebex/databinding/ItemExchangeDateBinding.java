/*
 * Binds the item_exchange_date layout: a FrameLayout root holding the single required button
 * btnRefresh. The inflate overloads build the tree and delegate to bind, which looks up that
 * button and throws if it is absent.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemExchangeDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRefresh;

  private ItemExchangeDateBinding(@NonNull FrameLayout rootView, @NonNull Button btnRefresh) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the FrameLayout root itself reaches bind. The following addView
    // runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeDateBinding bind(@NonNull View rootView) {
    // Leaves the block if the required view is missing.
    int id;
    String idName;
    missingId: {
      id = R.id.btn_refresh;
      idName = "btnRefresh";
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or ClassCastException is thrown.
      return new ItemExchangeDateBinding((FrameLayout) rootView, btnRefresh);
    }
    // Reached only when btnRefresh is not found, so the message always names "btnRefresh".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
