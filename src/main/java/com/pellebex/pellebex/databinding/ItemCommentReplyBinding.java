/*
 * Binds the item_comment_reply layout: a LinearLayout root holding a drawee avatar image, an image
 * view, four text views and a LollipopFixedWebView from the app's widget package. Both inflate
 * overloads funnel into bind, which is also the entry point for a row that is already inflated.
 * bind checks the seven children in declaration order, icon through webView, and reports only the
 * first missing ID. Only when all are present does it call the private constructor, which stores
 * them in final public fields.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

public final class ItemCommentReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final LollipopFixedWebView webView;

  private ItemCommentReplyBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView icon,
      @NonNull ImageView ivVip, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvVip, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivVip = ivVip;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvVip = tvVip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. If attachToParent is true, the root is
    // added to the parent afterwards, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    String idName;
    missingId: {
      id = R.id.icon;
      idName = "icon";
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      idName = "ivVip";
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      idName = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      idName = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      idName = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      idName = "tvVip";
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.webView;
      idName = "webView";
      LollipopFixedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast then requires the root to
      // be a LinearLayout.
      return new ItemCommentReplyBinding((LinearLayout) rootView, icon, ivVip, tvContent, tvName,
          tvTime, tvVip, webView);
    }
    // For example, with every view present except webView, the first six checks pass and the
    // message names "webView".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
