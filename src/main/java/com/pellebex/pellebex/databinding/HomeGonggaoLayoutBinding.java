/*
 * Binds the home_gonggao_layout tree, a RelativeLayout root holding one Button and one ImageView,
 * to typed fields. Inflation routes through bind, which looks up allGongGao and then pic, and
 * throws naming the first one not found.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class HomeGonggaoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button allGongGao;

  @NonNull
  public final ImageView pic;

  private HomeGonggaoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button allGongGao,
      @NonNull ImageView pic) {
    this.rootView = rootView;
    this.allGongGao = allGongGao;
    this.pic = pic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGonggaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGonggaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The root is added to it separately, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_gonggao_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGonggaoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String name;
    missingId: {
      id = R.id.all_gong_gao;
      name = "allGongGao";
      Button allGongGao = rootView.findViewById(id);
      if (allGongGao == null) {
        break missingId;
      }

      id = R.id.pic;
      name = "pic";
      // findViewById returns null when no view under rootView has this id, which sends control to
      // the throw below with name "pic".
      ImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, unlike the LinearLayout roots of the other bindings in
      // this package.
      return new HomeGonggaoLayoutBinding((RelativeLayout) rootView, allGongGao, pic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
