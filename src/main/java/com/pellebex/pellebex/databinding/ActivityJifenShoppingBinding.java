/*
 * Binds the views of the activity_jifen_shopping layout to typed fields, so callers reach them
 * without repeating lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds the five child views by ID and wraps them, with the root, in one instance whose
 * fields are final. bind can also be called directly on a tree inflated elsewhere. If a child is
 * missing, bind throws a NullPointerException naming the field and no binding is returned.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

/**
 * 积分商城
 */
public final class ActivityJifenShoppingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final PageListLayout listLayout;

  /**
   * 积分记录
   */
  @NonNull
  public final Button myJifenRecord;

  @NonNull
  public final TextView name;

  /**
   * Private because instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityJifenShoppingBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull SimpleDraweeView face, @NonNull PageListLayout listLayout,
      @NonNull Button myJifenRecord, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.face = face;
    this.listLayout = listLayout;
    this.myJifenRecord = myJifenRecord;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJifenShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJifenShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand lets a non-null parent supply layout params,
    // while this method decides about attaching. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_jifen_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJifenShoppingBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "desc";
      // findViewById searches the root and its descendants. If the view it finds is not a
      // TextView, the cast throws ClassCastException rather than breaking out with a missing-ID
      // message.
      TextView desc = (TextView) rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      missingId = "face";
      SimpleDraweeView face = (SimpleDraweeView) rootView.findViewById(R.id.face);
      if (face == null) {
        break missingId;
      }

      missingId = "listLayout";
      PageListLayout listLayout = (PageListLayout) rootView.findViewById(R.id.list_layout);
      if (listLayout == null) {
        break missingId;
      }

      missingId = "myJifenRecord";
      Button myJifenRecord = (Button) rootView.findViewById(R.id.my_jifen_record);
      if (myJifenRecord == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      return new ActivityJifenShoppingBinding((LinearLayout) rootView, desc, face, listLayout,
          myJifenRecord, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
