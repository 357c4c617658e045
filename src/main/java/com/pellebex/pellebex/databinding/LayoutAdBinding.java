/*
 * Binds the layout_ad layout, whose root is an ADLayout, to its one TextView btnJumpAd. inflate
 * creates the tree and calls bind, which throws if btn_jump_ad is not found under the root.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.ewhale.reader.ADLayout;
import com.pellebex.pellebex.R;

public final class LayoutAdBinding implements ViewBinding {
  @NonNull
  private final ADLayout rootView;

  @NonNull
  public final TextView btnJumpAd;

  private LayoutAdBinding(@NonNull ADLayout rootView, @NonNull TextView btnJumpAd) {
    this.rootView = rootView;
    this.btnJumpAd = btnJumpAd;
  }

  @Override
  @NonNull
  public ADLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the ADLayout root is returned and added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdBinding bind(@NonNull View rootView) {
    TextView btnJumpAd = (TextView) rootView.findViewById(R.id.btn_jump_ad);
    if (btnJumpAd == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("btnJumpAd"));
    }
    // The root must be an ADLayout; any other root type throws ClassCastException.
    return new LayoutAdBinding((ADLayout) rootView, btnJumpAd);
  }
}
