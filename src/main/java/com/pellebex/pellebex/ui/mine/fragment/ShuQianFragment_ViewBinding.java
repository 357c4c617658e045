/*
 * Binds a ShuQianFragment to its layout: the constructor stores ten required views in the
 * fragment's fields, and clicks on the delete, tvUp, btnOk and tvNext views all go to the
 * fragment's single onViewClicked(View). unbind() nulls those fields, then detaches the four
 * listeners through views kept in this class's fields, and throws if called again.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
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

public class ShuQianFragment_ViewBinding implements Unbinder {
  private ShuQianFragment target;

  /**
   * Holds the delete view for unbind(); the next three fields do the same for tvUp, btnOk and
   * tvNext.
   */
  private View view7f090137;

  private View view7f090429;

  private View view7f0900b4;

  private View view7f090421;

  @UiThread
  public ShuQianFragment_ViewBinding(final ShuQianFragment target, View source) {
    this.target = target;

    // The four plain lookups come first, so if one throws for a missing or mistyped view, no click
    // listener has been attached yet.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", Button.class);
    view7f090137 = view;
    // Clicks pass through debouncing, which ignores a click that follows another too closely;
    // onViewClicked receives the view and must branch on its id to tell delete from the other
    // three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUp, "field 'mTvUp' and method 'onViewClicked'");
    target.mTvUp = Utils.castView(view, R.id.tvUp, "field 'mTvUp'", TextView.class);
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEtPage is bound without a listener, unlike the four clickable views around it.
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
    ShuQianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeat call fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tip = null;
    target.llNodata = null;
    target.mDelete = null;
    target.mTvUp = null;
    target.mEtPage = null;
    target.mBtnOk = null;
    target.mTvNext = null;
    target.mLayoutPage = null;

    // Removing the listeners drops the views' captured reference to the fragment.
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
  }
}
