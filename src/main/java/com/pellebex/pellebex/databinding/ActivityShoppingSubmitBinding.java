/*
 * Holds typed, non-null references to the twelve views of the activity_shopping_submit layout, so
 * callers use fields instead of repeating lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each required id in a fixed order and wraps the four item
 * sub-layouts in ShoppingSubmitItemLayoutBinding objects. It calls the private constructor only
 * when every lookup succeeded. Every field is final, so a binding always describes the one view
 * tree it was built from.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ActivityShoppingSubmitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object bind was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityShoppingSubmit;

  @NonNull
  public final ImageView add;

  /**
   * Holds the nested binding for the area_item view rather than the view itself, so that item's
   * own children are reached through it; locationItem, phoneItem and revNameItem follow the same
   * pattern.
   */
  @NonNull
  public final ShoppingSubmitItemLayoutBinding areaItem;

  @NonNull
  public final TextView count;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final ImageView location;

  @NonNull
  public final ShoppingSubmitItemLayoutBinding locationItem;

  @NonNull
  public final ShoppingSubmitItemLayoutBinding phoneItem;

  @NonNull
  public final ImageView reduce;

  @NonNull
  public final ShoppingSubmitItemLayoutBinding revNameItem;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TextView total;

  /**
   * Private, so instances come only from bind, which supplies each argument only after its null
   * check.
   */
  private ActivityShoppingSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityShoppingSubmit, @NonNull ImageView add,
      @NonNull ShoppingSubmitItemLayoutBinding areaItem, @NonNull TextView count,
      @NonNull EditText feedback, @NonNull ImageView location,
      @NonNull ShoppingSubmitItemLayoutBinding locationItem,
      @NonNull ShoppingSubmitItemLayoutBinding phoneItem, @NonNull ImageView reduce,
      @NonNull ShoppingSubmitItemLayoutBinding revNameItem, @NonNull Button sureBtn,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.activityShoppingSubmit = activityShoppingSubmit;
    this.add = add;
    this.areaItem = areaItem;
    this.count = count;
    this.feedback = feedback;
    this.location = location;
    this.locationItem = locationItem;
    this.phoneItem = phoneItem;
    this.reduce = reduce;
    this.revNameItem = revNameItem;
    this.sureBtn = sureBtn;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and the root is
    // attached nowhere, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because attaching here would make inflate return the
    // parent instead of the new root that bind needs; the parent still supplies layout params.
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_shopping_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingSubmitBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each failed lookup stores its field name and breaks out of this block to the throw below, so
    // only a complete set of views reaches the return. Checks run in field order and stop at the
    // first gap: if both count and total are missing, the message names count.
    missingId: {
      id = R.id.activity_shopping_submit;
      RelativeLayout activityShoppingSubmit = rootView.findViewById(id);
      if (activityShoppingSubmit == null) {
        missingName = "activityShoppingSubmit";
        break missingId;
      }

      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        missingName = "add";
        break missingId;
      }

      id = R.id.area_item;
      // Looked up as a plain View and handed to ShoppingSubmitItemLayoutBinding.bind only after
      // the null check passes.
      View areaItem = rootView.findViewById(id);
      if (areaItem == null) {
        missingName = "areaItem";
        break missingId;
      }
      ShoppingSubmitItemLayoutBinding bindingAreaItem = ShoppingSubmitItemLayoutBinding.bind(areaItem);

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        missingName = "count";
        break missingId;
      }

      id = R.id.feedback;
      EditText feedback = rootView.findViewById(id);
      if (feedback == null) {
        missingName = "feedback";
        break missingId;
      }

      id = R.id.location;
      ImageView location = rootView.findViewById(id);
      if (location == null) {
        missingName = "location";
        break missingId;
      }

      id = R.id.location_item;
      View locationItem = rootView.findViewById(id);
      if (locationItem == null) {
        missingName = "locationItem";
        break missingId;
      }
      ShoppingSubmitItemLayoutBinding bindingLocationItem = ShoppingSubmitItemLayoutBinding.bind(locationItem);

      id = R.id.phone_item;
      View phoneItem = rootView.findViewById(id);
      if (phoneItem == null) {
        missingName = "phoneItem";
        break missingId;
      }
      ShoppingSubmitItemLayoutBinding bindingPhoneItem = ShoppingSubmitItemLayoutBinding.bind(phoneItem);

      id = R.id.reduce;
      ImageView reduce = rootView.findViewById(id);
      if (reduce == null) {
        missingName = "reduce";
        break missingId;
      }

      id = R.id.rev_name_item;
      View revNameItem = rootView.findViewById(id);
      if (revNameItem == null) {
        missingName = "revNameItem";
        break missingId;
      }
      ShoppingSubmitItemLayoutBinding bindingRevNameItem = ShoppingSubmitItemLayoutBinding.bind(revNameItem);

      id = R.id.sure_btn;
      Button sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        missingName = "sureBtn";
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        missingName = "total";
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityShoppingSubmitBinding((RelativeLayout) rootView, activityShoppingSubmit,
          add, bindingAreaItem, count, feedback, location, bindingLocationItem, bindingPhoneItem,
          reduce, bindingRevNameItem, sureBtn, total);
    }
    // Reached only through a break, so missingName is always set; the message carries the field
    // name, for example areaItem, not the resource name area_item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
