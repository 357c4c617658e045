/*
 * Binds the activity_web layout. bind looks up twelve child views in a fixed order and stores
 * them, with the RelativeLayout root, in final fields. inflate inflates the layout, adds it to a
 * parent if asked, and then calls bind. The first lookup that returns null ends the search and
 * throws a NullPointerException naming that field, so a binding is returned only with all twelve
 * references set.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.widget.AlphaTextView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlphaTextView backIcon;

  @NonNull
  public final Button btnReaded;

  /**
   * Distinct from getRoot(): this is the RelativeLayout found by the id head. It is the root
   * itself only if the root carries that id.
   */
  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlGoRead;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final LollipopFixedWebView webView;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull AlphaTextView backIcon,
      @NonNull Button btnReaded, @NonNull RelativeLayout head, @NonNull SimpleDraweeView icon,
      @NonNull ImageView ivCollect, @NonNull ImageView ivShare, @NonNull TextView name,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlGoRead, @NonNull TextView tvError,
      @NonNull TextView tvFind, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.btnReaded = btnReaded;
    this.head = head;
    this.icon = icon;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.name = name;
    this.progress = progress;
    this.rlGoRead = rlGoRead;
    this.tvError = tvError;
    this.tvFind = tvFind;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies LayoutParams. The attaching is
    // done on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the id and field name, then looks the view up, and on null breaks out so
    // the throw below reports that field. Example: if back_icon and btn_readed exist but head does
    // not, bind stops at the third step with "Missing required view with ID: head", and the nine
    // later ids are never searched.
    missingId: {
      id = R.id.back_icon;
      missingId = "backIcon";
      AlphaTextView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btn_readed;
      missingId = "btnReaded";
      Button btnReaded = rootView.findViewById(id);
      if (btnReaded == null) {
        break missingId;
      }

      id = R.id.head;
      missingId = "head";
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.icon;
      missingId = "icon";
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      missingId = "ivCollect";
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      missingId = "progress";
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_go_read;
      missingId = "rlGoRead";
      RelativeLayout rlGoRead = rootView.findViewById(id);
      if (rlGoRead == null) {
        break missingId;
      }

      id = R.id.tv_error;
      missingId = "tvError";
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_find;
      missingId = "tvFind";
      TextView tvFind = rootView.findViewById(id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.web_view;
      missingId = "webView";
      // findViewById is generic, so the cast to LollipopFixedWebView happens on this assignment. A
      // view of another class under web_view throws ClassCastException here rather than coming
      // back null.
      LollipopFixedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a wrongly typed root
      // fails with ClassCastException rather than with a missing-view message.
      return new ActivityWebBinding((RelativeLayout) rootView, backIcon, btnReaded, head, icon,
          ivCollect, ivShare, name, progress, rlGoRead, tvError, tvFind, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
