/*
 * Holds direct references to the eight TextViews of the dialog_share layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout from
 * R.layout.dialog_share and then hands its root to bind. bind looks up each view by ID in a fixed
 * order and builds the object only once all eight are found. The first absent view stops the
 * lookup and raises a NullPointerException naming that field. After construction the fields never
 * change, and getRoot returns the LinearLayout that was bound.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView friend;

  @NonNull
  public final TextView friendCycle;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView qqZnoe;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final TextView weibo;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView friend,
      @NonNull TextView friendCycle, @NonNull TextView qq, @NonNull TextView qqZnoe,
      @NonNull TextView title, @NonNull TextView tvCircle, @NonNull TextView wechat,
      @NonNull TextView weibo) {
    this.rootView = rootView;
    this.friend = friend;
    this.friendCycle = friendCycle;
    this.qq = qq;
    this.qqZnoe = qqZnoe;
    this.title = title;
    this.tvCircle = tvCircle;
    this.wechat = wechat;
    this.weibo = weibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is inflated without layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, and adds the view
    // itself afterwards. The parent, if given, is still used to build the root's layout
    // parameters. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Any null lookup breaks to the throw below, with missingId still naming that view; completing
    // all lookups returns from inside the block. For example, if friend and friendCycle are found
    // but qq is not, the message ends with qq and the later views are never looked up.
    missingId: {
      missingId = "friend";
      TextView friend = rootView.findViewById(R.id.friend);
      if (friend == null) {
        break missingId;
      }

      missingId = "friendCycle";
      TextView friendCycle = rootView.findViewById(R.id.friend_cycle);
      if (friendCycle == null) {
        break missingId;
      }

      missingId = "qq";
      TextView qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      missingId = "qqZnoe";
      TextView qqZnoe = rootView.findViewById(R.id.qq_znoe);
      if (qqZnoe == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvCircle";
      TextView tvCircle = rootView.findViewById(R.id.tv_circle);
      if (tvCircle == null) {
        break missingId;
      }

      missingId = "wechat";
      TextView wechat = rootView.findViewById(R.id.wechat);
      if (wechat == null) {
        break missingId;
      }

      missingId = "weibo";
      TextView weibo = rootView.findViewById(R.id.weibo);
      if (weibo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new DialogShareBinding((LinearLayout) rootView, friend, friendCycle, qq, qqZnoe, title,
          tvCircle, wechat, weibo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
