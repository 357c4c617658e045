/*
 * Wraps the item_search_user layout, exposing only its follow button beside the RelativeLayout
 * root. inflate builds the view tree and passes it to bind, which finds follow_btn and either
 * returns the holder or throws if it is absent.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button followBtn;

  private ItemSearchUserBinding(@NonNull RelativeLayout rootView, @NonNull Button followBtn) {
    this.rootView = rootView;
    this.followBtn = followBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is left to the flag check so it happens
    // at most once.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // The first missing required view is reported by its binding field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        missingId = "followBtn";
        break missingId;
      }

      // bind on a root that is not a RelativeLayout fails here with ClassCastException even when
      // the button exists.
      return new ItemSearchUserBinding((RelativeLayout) rootView, followBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
