/*
 * Binds the shopping_detail_head_layout layout to typed references for its LinearLayout root and
 * twelve child views, including a SimpleDraweeView, an ImageView and a FlowLayout. Both inflate
 * overloads end in bind, which searches the tree for each ID in field order. It builds the
 * instance only when every view is found; otherwise it throws a NullPointerException naming the
 * first missing field. The constructor only stores what bind found, so callers can use each field
 * without null checks.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widgets.FlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ShoppingDetailHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * The view with R.id.face must be a SimpleDraweeView or a subclass: findViewById's generic
   * result is cast on assignment in bind, so a different class fails there with
   * ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView good;

  @NonNull
  public final TextView gotoBuy;

  @NonNull
  public final FrameLayout gotoBuyLayout;

  /**
   * A plain ImageView, unlike face, which is a SimpleDraweeView.
   */
  @NonNull
  public final ImageView image;

  /**
   * FlowLayout is imported from the android.widgets package, not android.widget.
   */
  @NonNull
  public final FlowLayout keysLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shouchang;

  @NonNull
  public final TextView title;

  private ShoppingDetailHeadLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull SimpleDraweeView face, @NonNull Button followBtn, @NonNull TextView from,
      @NonNull TextView good, @NonNull TextView gotoBuy, @NonNull FrameLayout gotoBuyLayout,
      @NonNull ImageView image, @NonNull FlowLayout keysLayout, @NonNull TextView name,
      @NonNull TextView shouchang, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.face = face;
    this.followBtn = followBtn;
    this.from = from;
    this.good = good;
    this.gotoBuy = gotoBuy;
    this.gotoBuyLayout = gotoBuyLayout;
    this.image = image;
    this.keysLayout = keysLayout;
    this.name = name;
    this.shouchang = shouchang;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), so the root is returned detached and has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind casts to
    // LinearLayout, rather than the parent.
    View root = inflater.inflate(R.layout.shopping_detail_head_layout, parent, false);
    // A null parent combined with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingDetailHeadLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String id;
    // Only the first missing view is reported. If R.id.goto_buy is absent, id holds "gotoBuy" at
    // the break, and gotoBuyLayout through title are never looked up.
    missingId: {
      id = "desc";
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      id = "face";
      SimpleDraweeView face = rootView.findViewById(R.id.face);
      if (face == null) {
        break missingId;
      }

      id = "followBtn";
      Button followBtn = rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        break missingId;
      }

      id = "from";
      TextView from = rootView.findViewById(R.id.from);
      if (from == null) {
        break missingId;
      }

      id = "good";
      TextView good = rootView.findViewById(R.id.good);
      if (good == null) {
        break missingId;
      }

      id = "gotoBuy";
      TextView gotoBuy = rootView.findViewById(R.id.goto_buy);
      if (gotoBuy == null) {
        break missingId;
      }

      id = "gotoBuyLayout";
      FrameLayout gotoBuyLayout = rootView.findViewById(R.id.goto_buy_layout);
      if (gotoBuyLayout == null) {
        break missingId;
      }

      id = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = "keysLayout";
      FlowLayout keysLayout = rootView.findViewById(R.id.keys_layout);
      if (keysLayout == null) {
        break missingId;
      }

      id = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = "shouchang";
      TextView shouchang = rootView.findViewById(R.id.shouchang);
      if (shouchang == null) {
        break missingId;
      }

      id = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException.
      return new ShoppingDetailHeadLayoutBinding((LinearLayout) rootView, desc, face, followBtn,
          from, good, gotoBuy, gotoBuyLayout, image, keysLayout, name, shouchang, title);
    }
    // The message carries whatever field name id held when the break happened.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
