/*
 * Binds the views of CloudBookcaseActivity's layout to the activity's fields and sends their
 * clicks to its onViewClicked method, in the form ButterKnife's Unbinder expects. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it on the target.
 * Five clickable views also get a debouncing listener and are kept here so unbind can detach them.
 * unbind nulls all sixteen bound fields on the target, removes all five listeners, and may run
 * only once.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.pellebex.pellebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudBookcaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which also marks this binding as
   * cleared.
   */
  private CloudBookcaseActivity target;

  /**
   * The clickable views are held here so unbind can still reach them after the target's fields are
   * nulled; btnRefreshView has no matching field on the activity.
   */
  private View ivBackView;
  private View ivExpandView;
  private View ivPreView;
  private View ivNextView;
  private View btnRefreshView;

  @UiThread
  public CloudBookcaseActivity_ViewBinding(CloudBookcaseActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudBookcaseActivity_ViewBinding(final CloudBookcaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted description names the field and
    // method in that error. The view is looked up once, then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once. Each listener passes the clicked
    // view, so onViewClicked must tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mCalendarViewSmall = Utils.findRequiredViewAsType(source, R.id.calendar_view_small, "field 'mCalendarViewSmall'", MaterialCalendarView.class);
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand' and method 'onViewClicked'");
    target.mIvExpand = Utils.castView(view, R.id.iv_expand, "field 'mIvExpand'", ImageView.class);
    ivExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCalendarViewBig = Utils.findRequiredViewAsType(source, R.id.calendar_view_big, "field 'mCalendarViewBig'", MaterialCalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlBig = Utils.findRequiredViewAsType(source, R.id.ll_big, "field 'mLlBig'", LinearLayout.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mLlSmall = Utils.findRequiredViewAsType(source, R.id.ll_small, "field 'mLlSmall'", LinearLayout.class);
    // Bound as a plain View with no cast, so whatever view type sits at tv_line fits.
    target.mTvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'mIvPre' and method 'onViewClicked'");
    target.mIvPre = Utils.castView(view, R.id.iv_pre, "field 'mIvPre'", ImageView.class);
    ivPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'mLlMonth'", LinearLayout.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    // Only a listener is bound here; the refresh button has no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudBookcaseActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as used even if a later step throws.
    this.target = null;

    target.mIvBack = null;
    target.mEtSearch = null;
    target.mCalendarViewSmall = null;
    target.mIvExpand = null;
    target.mCalendarViewBig = null;
    target.mRecyclerView = null;
    target.mLlBig = null;
    target.mLlTop = null;
    target.mLlSmall = null;
    target.mTvLine = null;
    target.mLayoutRefresh = null;
    target.mLlEmpty = null;
    target.mIvPre = null;
    target.mIvNext = null;
    target.mLlMonth = null;
    target.mTvMonth = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivExpandView.setOnClickListener(null);
    ivExpandView = null;
    ivPreView.setOnClickListener(null);
    ivPreView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
