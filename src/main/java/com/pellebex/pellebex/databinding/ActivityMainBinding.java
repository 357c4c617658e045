/*
 * Binds the views of the activity_main layout to typed fields under a FrameLayout root. inflate
 * builds the tree and passes its root to bind. bind looks up eleven children by ID in field order
 * and stores them, with the root, in a new instance whose fields are final. If any child is
 * absent, bind stops at that point and throws a NullPointerException whose message names the
 * field. Most of the children are FrameLayouts, alongside two ImageViews, two TextViews and one
 * LinearLayout.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Cast from the argument to bind. A root that is not a FrameLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bookcaseTab;

  @NonNull
  public final FrameLayout communityTab;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ftButton;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final FrameLayout homeTab;

  /**
   * Declared as TextView, and bind casts to that type, so the element with ID iv_red must be a
   * TextView subclass.
   */
  @NonNull
  public final TextView ivRed;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final FrameLayout msgTab;

  @NonNull
  public final FrameLayout myTab;

  @NonNull
  public final TextView tvBookcase;

  /**
   * Private, because bind is the only caller and passes only children it has already checked for
   * null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bookcaseTab, @NonNull FrameLayout communityTab,
      @NonNull FrameLayout flContainer, @NonNull ImageView ftButton,
      @NonNull ImageView guideImage, @NonNull FrameLayout homeTab, @NonNull TextView ivRed,
      @NonNull LinearLayout llBottomTab, @NonNull FrameLayout msgTab,
      @NonNull FrameLayout myTab, @NonNull TextView tvBookcase) {
    this.rootView = rootView;
    this.bookcaseTab = bookcaseTab;
    this.communityTab = communityTab;
    this.flContainer = flContainer;
    this.ftButton = ftButton;
    this.guideImage = guideImage;
    this.homeTab = homeTab;
    this.ivRed = ivRed;
    this.llBottomTab = llBottomTab;
    this.msgTab = msgTab;
    this.myTab = myTab;
    this.tvBookcase = tvBookcase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is not attached by the inflater. Attaching is done explicitly below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId first. For example, a missing R.id.msgTab means the seven lookups
    // before it succeeded, missingId is "msgTab", and the throw names it.
    missingId: {
      missingId = "bookcaseTab";
      FrameLayout bookcaseTab = (FrameLayout) rootView.findViewById(R.id.bookcaseTab);
      if (bookcaseTab == null) {
        break missingId;
      }

      missingId = "communityTab";
      FrameLayout communityTab = (FrameLayout) rootView.findViewById(R.id.communityTab);
      if (communityTab == null) {
        break missingId;
      }

      missingId = "flContainer";
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "ftButton";
      ImageView ftButton = (ImageView) rootView.findViewById(R.id.ftButton);
      if (ftButton == null) {
        break missingId;
      }

      missingId = "guideImage";
      ImageView guideImage = (ImageView) rootView.findViewById(R.id.guideImage);
      if (guideImage == null) {
        break missingId;
      }

      missingId = "homeTab";
      FrameLayout homeTab = (FrameLayout) rootView.findViewById(R.id.homeTab);
      if (homeTab == null) {
        break missingId;
      }

      missingId = "ivRed";
      // Unlike most IDs here, this one is snake_case, while the field uses camelCase. missingId
      // reports the field name, "ivRed".
      TextView ivRed = (TextView) rootView.findViewById(R.id.iv_red);
      if (ivRed == null) {
        break missingId;
      }

      missingId = "llBottomTab";
      LinearLayout llBottomTab = (LinearLayout) rootView.findViewById(R.id.llBottomTab);
      if (llBottomTab == null) {
        break missingId;
      }

      missingId = "msgTab";
      FrameLayout msgTab = (FrameLayout) rootView.findViewById(R.id.msgTab);
      if (msgTab == null) {
        break missingId;
      }

      missingId = "myTab";
      FrameLayout myTab = (FrameLayout) rootView.findViewById(R.id.myTab);
      if (myTab == null) {
        break missingId;
      }

      missingId = "tvBookcase";
      TextView tvBookcase = (TextView) rootView.findViewById(R.id.tvBookcase);
      if (tvBookcase == null) {
        break missingId;
      }

      // Runs only after all eleven lookups are non-null. Arguments follow the constructor's
      // parameter order.
      return new ActivityMainBinding((FrameLayout) rootView, bookcaseTab, communityTab, flContainer,
          ftButton, guideImage, homeTab, ivRed, llBottomTab, msgTab, myTab, tvBookcase);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
