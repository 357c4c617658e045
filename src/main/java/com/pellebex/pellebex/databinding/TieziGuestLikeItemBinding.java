/*
 * Binds the tiezi_guest_like_item resource, a LinearLayout root holding one RecyclerView with id
 * like_list; inflate feeds the inflated root to bind, which finds that list or throws
 * NullPointerException naming likeList.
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

public final class TieziGuestLikeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView likeList;

  private TieziGuestLikeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView likeList) {
    this.rootView = rootView;
    this.likeList = likeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TieziGuestLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TieziGuestLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root rather than the parent, and the
    // parent only supplies layout params; attaching happens below, where a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.tiezi_guest_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TieziGuestLikeItemBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view could not be found
    String missingId;
    missingId: {
      missingId = "likeList";
      RecyclerView likeList = rootView.findViewById(R.id.like_list);
      if (likeList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new TieziGuestLikeItemBinding((LinearLayout) rootView, likeList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
