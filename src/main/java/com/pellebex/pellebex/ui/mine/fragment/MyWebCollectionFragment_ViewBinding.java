/*
 * Binds a MyWebCollectionFragment to its layout: the constructor stores nine required views in the
 * fragment's fields and sends clicks on the tv_back, tvUp, btnOk and tvNext views to the
 * fragment's one onViewClicked(View). Each clickable view is also kept in a field of this class so
 * unbind(), which may run only once, can detach its listener after nulling the fragment's fields.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWebCollectionFragment_ViewBinding implements Unbinder {
  private MyWebCollectionFragment target;

  /**
   * These four view fields are used only by the constructor and unbind(), so the clicked views
   * stay reachable after the fragment's fields are cleared.
   */
  private View view7f090432;

  private View view7f090429;

  private View view7f0900b4;

  private View view7f090421;

  @UiThread
  public MyWebCollectionFragment_ViewBinding(final MyWebCollectionFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or of another type; fields assigned before
    // a failing lookup stay set on the fragment.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    view7f090432 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after an earlier one; every
    // clickable here calls the same onViewClicked, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvUp, "field 'mTvUp' and method 'onViewClicked'");
    target.mTvUp = Utils.castView(view, R.id.tvUp, "field 'mTvUp'", TextView.class);
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPage = Utils.findRequiredViewAsType(source, R.id.etPage, "field 'mEtPage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'mBtnOk' and method 'onViewClicked'");
    target.mBtnOk = Utils.castView(view, R.id.btnOk, "field 'mBtnOk'", TextView.class);
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tvNext, "field 'mTvNext'", TextView.class);
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutPage = Utils.findRequiredViewAsType(source, R.id.layoutPage, "field 'mLayoutPage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call throws IllegalStateException because target is already null.
    this.target = null;

    target.mRecyclerView = null;
    target.mEtSearch = null;
    target.mTvBack = null;
    target.mLayoutRefresh = null;
    target.mTvUp = null;
    target.mEtPage = null;
    target.mBtnOk = null;
    target.mTvNext = null;
    target.mLayoutPage = null;

    // Listeners are removed after the fragment fields are nulled, since these views still hold the
    // anonymous listeners that capture the fragment.
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
  }
}
