/*
 * Binds a list screen: a LinearLayout root with a header, a paged list, a share row and two
 * TextViews, named btnLike and tvLike. inflate creates the tree and hands it to bind, which
 * resolves the five children in order. The binding is constructed only when all five exist;
 * otherwise the first absent child is named in a NullPointerException. The returned instance keeps
 * these views for direct access.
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

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class ActivityBookListListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnLike is cast to TextView, so the layout may use any TextView subclass, Button included.
   */
  @NonNull
  public final TextView btnLike;

  @NonNull
  public final HeadView head;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final PageListLayout pageList;

  @NonNull
  public final TextView tvLike;

  private ActivityBookListListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLike,
      @NonNull HeadView head, @NonNull LinearLayout llShare, @NonNull PageListLayout pageList,
      @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.head = head;
    this.llShare = llShare;
    this.pageList = pageList;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the view is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_book_list_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Id styles are mixed: btnLike keeps its spelling, while ll_share, page_list and tv_like are
      // reported as llShare, pageList and tvLike.
      TextView btnLike = (TextView) rootView.findViewById(R.id.btnLike);
      if (btnLike == null) {
        missingId = "btnLike";
        break missingId;
      }
      HeadView head = (HeadView) rootView.findViewById(R.id.head);
      if (head == null) {
        missingId = "head";
        break missingId;
      }
      LinearLayout llShare = (LinearLayout) rootView.findViewById(R.id.ll_share);
      if (llShare == null) {
        missingId = "llShare";
        break missingId;
      }
      PageListLayout pageList = (PageListLayout) rootView.findViewById(R.id.page_list);
      if (pageList == null) {
        missingId = "pageList";
        break missingId;
      }
      TextView tvLike = (TextView) rootView.findViewById(R.id.tv_like);
      if (tvLike == null) {
        missingId = "tvLike";
        break missingId;
      }
      // All five views were found, so every field is non-null from here on.
      return new ActivityBookListListBinding((LinearLayout) rootView, btnLike, head, llShare,
          pageList, tvLike);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
