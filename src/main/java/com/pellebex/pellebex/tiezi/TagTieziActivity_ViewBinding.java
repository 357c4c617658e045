/*
 * Looks up the activity's views by id, stores them in its annotated fields, and sends clicks on
 * the sort and favorite labels to onViewClicked. unbind clears those fields and listeners and can
 * succeed only once. The single-argument constructor searches the window's decor view, so the
 * layout must already be set when it runs.
 */
package com.pellebex.pellebex.tiezi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class TagTieziActivity_ViewBinding implements Unbinder {
  private TagTieziActivity target;

  /**
   * Kept so that unbind can detach the click listeners it attached.
   */
  private View tvSortView;
  private View tvFavoriteView;

  @UiThread
  public TagTieziActivity_ViewBinding(TagTieziActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagTieziActivity_ViewBinding(final TagTieziActivity target, View source) {
    this.target = target;

    View view;
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", HeadView.class);
    // A required lookup throws if the id is missing. The description string names both the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before it forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", LinearLayout.class);
    target.mActivityTagShopping = Utils.findRequiredViewAsType(source, R.id.activity_tag_shopping, "field 'mActivityTagShopping'", RelativeLayout.class);
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTagText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_favorite, "field 'mTvFavorite' and method 'onViewClicked'");
    target.mTvFavorite = Utils.castView(view, R.id.tv_favorite, "field 'mTvFavorite'", TextView.class);
    tvFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'mPageList'", PageListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagTieziActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mTvSort = null;
    target.mTagLayout = null;
    target.mActivityTagShopping = null;
    target.mTagText = null;
    target.mTvFavorite = null;
    target.mPageList = null;

    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvFavoriteView.setOnClickListener(null);
    tvFavoriteView = null;
  }
}
