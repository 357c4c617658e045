/*
 * Holds typed references to the views of the tiezi_detail_head_layout resource. Its RelativeLayout
 * root holds buttons, text fields, a RecyclerView, a FlowLayout, a LollipopFixedWebView and a
 * nested LayoutDetailsFavoriteBinding. Either inflate overload turns the resource into a view tree
 * and hands its root to bind. bind looks up each child by id and stops at the first one that is
 * absent; otherwise it builds the instance through the private constructor. Callers then read the
 * public final fields and getRoot, and none of these references changes once the instance is
 * built.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widgets.FlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

public final class TieziDetailHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final RecyclerView articleList;

  @NonNull
  public final RelativeLayout base;

  @NonNull
  public final Button btnOnLineRead;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final TextView from;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FlowLayout keysLayout;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final LinearLayout layoutBookMark;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBookMark;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * Unlike the other fields this is a child binding rather than a view, built in bind from the
   * view with id zan_layout, so the views inside that include are reached through it.
   */
  @NonNull
  public final LayoutDetailsFavoriteBinding zanLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null; it just stores them.
   */
  private TieziDetailHeadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button add,
      @NonNull LinearLayout articleLayout, @NonNull RecyclerView articleList,
      @NonNull RelativeLayout base, @NonNull Button btnOnLineRead, @NonNull Button followBtn,
      @NonNull TextView from, @NonNull SimpleDraweeView icon, @NonNull ImageView ivVip,
      @NonNull FlowLayout keysLayout, @NonNull TextView keyword, @NonNull LinearLayout layoutBookMark,
      @NonNull LinearLayout llName, @NonNull TextView name, @NonNull TextView readCount,
      @NonNull TextView replyCount, @NonNull RelativeLayout rlHead, @NonNull TextView title,
      @NonNull TextView tvBookMark, @NonNull TextView tvVip, @NonNull LollipopFixedWebView webView,
      @NonNull LayoutDetailsFavoriteBinding zanLayout) {
    this.rootView = rootView;
    this.add = add;
    this.articleLayout = articleLayout;
    this.articleList = articleList;
    this.base = base;
    this.btnOnLineRead = btnOnLineRead;
    this.followBtn = followBtn;
    this.from = from;
    this.icon = icon;
    this.ivVip = ivVip;
    this.keysLayout = keysLayout;
    this.keyword = keyword;
    this.layoutBookMark = layoutBookMark;
    this.llName = llName;
    this.name = name;
    this.readCount = readCount;
    this.replyCount = replyCount;
    this.rlHead = rlHead;
    this.title = title;
    this.tvBookMark = tvBookMark;
    this.tvVip = tvVip;
    this.webView = webView;
    this.zanLayout = zanLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TieziDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TieziDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the layout's own
    // root, which bind casts, rather than the parent; a given parent only supplies layout params
    // here, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.tiezi_detail_head_layout, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TieziDetailHeadLayoutBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view could not be found
    String missingId;
    // The labeled block works as a forward jump: each failed lookup breaks out to the throw below,
    // and the only normal exit is the return inside, so reaching the throw means missingId names
    // the view that was not found.
    missingId: {
      // missingId is overwritten before each lookup, so at a break it holds the name of the field
      // that failed; lookups run in field order and the first absent one wins, e.g. with add
      // present and articleLayout absent the message ends in articleLayout.
      missingId = "add";
      Button add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      missingId = "articleLayout";
      LinearLayout articleLayout = rootView.findViewById(R.id.articleLayout);
      if (articleLayout == null) {
        break missingId;
      }

      missingId = "articleList";
      // The field name and the resource id are spelled differently here; the exception message
      // reports the field name articleList, not article_list.
      RecyclerView articleList = rootView.findViewById(R.id.article_list);
      if (articleList == null) {
        break missingId;
      }

      missingId = "base";
      RelativeLayout base = rootView.findViewById(R.id.base);
      if (base == null) {
        break missingId;
      }

      missingId = "btnOnLineRead";
      Button btnOnLineRead = rootView.findViewById(R.id.btnOnLineRead);
      if (btnOnLineRead == null) {
        break missingId;
      }

      missingId = "followBtn";
      Button followBtn = rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        break missingId;
      }

      missingId = "from";
      TextView from = rootView.findViewById(R.id.from);
      if (from == null) {
        break missingId;
      }

      missingId = "icon";
      SimpleDraweeView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "keysLayout";
      FlowLayout keysLayout = rootView.findViewById(R.id.keys_layout);
      if (keysLayout == null) {
        break missingId;
      }

      missingId = "keyword";
      TextView keyword = rootView.findViewById(R.id.keyword);
      if (keyword == null) {
        break missingId;
      }

      missingId = "layoutBookMark";
      LinearLayout layoutBookMark = rootView.findViewById(R.id.layoutBookMark);
      if (layoutBookMark == null) {
        break missingId;
      }

      missingId = "llName";
      LinearLayout llName = rootView.findViewById(R.id.ll_name);
      if (llName == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "readCount";
      TextView readCount = rootView.findViewById(R.id.read_count);
      if (readCount == null) {
        break missingId;
      }

      missingId = "replyCount";
      TextView replyCount = rootView.findViewById(R.id.reply_count);
      if (replyCount == null) {
        break missingId;
      }

      missingId = "rlHead";
      RelativeLayout rlHead = rootView.findViewById(R.id.rl_head);
      if (rlHead == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvBookMark";
      TextView tvBookMark = rootView.findViewById(R.id.tvBookMark);
      if (tvBookMark == null) {
        break missingId;
      }

      missingId = "tvVip";
      TextView tvVip = rootView.findViewById(R.id.tv_vip);
      if (tvVip == null) {
        break missingId;
      }

      missingId = "webView";
      LollipopFixedWebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      missingId = "zanLayout";
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by LayoutDetailsFavoriteBinding.bind on the next line, and any exception that
      // call throws reaches this method's caller unchanged.
      View zanLayout = rootView.findViewById(R.id.zan_layout);
      if (zanLayout == null) {
        break missingId;
      }
      LayoutDetailsFavoriteBinding binding_zanLayout = LayoutDetailsFavoriteBinding.bind(zanLayout);

      // The cast needs the root to be a RelativeLayout; a root of another type throws
      // ClassCastException here even when every id was found.
      return new TieziDetailHeadLayoutBinding((RelativeLayout) rootView, add, articleLayout,
          articleList, base, btnOnLineRead, followBtn, from, icon, ivVip, keysLayout, keyword,
          layoutBookMark, llName, name, readCount, replyCount, rlHead, title, tvBookMark, tvVip,
          webView, binding_zanLayout);
    }
    // Reached only through a break; the message joins the fixed prefix with the field name, for
    // example "Missing required view with ID: webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
