/*
 * Binds a SortTagDialog's three sort-choice text views, latest, dig and collect, from a given root
 * into the dialog's fields. A click on any of them goes to the dialog's onViewClicked, which
 * receives the clicked view to pick the choice. The views are also kept here so that unbind can
 * remove their listeners after nulling the dialog's fields; unbind works once and throws on a
 * second call.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class SortTagDialog_ViewBinding implements Unbinder {
  private SortTagDialog target;

  /**
   * Held only for unbind, which clears it once its listener has been removed.
   */
  private View latestListenerView;
  private View digListenerView;
  private View collectListenerView;

  public SortTagDialog_ViewBinding(SortTagDialog target, View view) {
    this.target = target;

    // Throws if tv_latest is absent under the root; castView throws if the view is not a TextView.
    View view1 = Utils.findRequiredView(view, R.id.tv_latest, "field 'mTvLatest' and method 'onViewClicked'");
    target.mTvLatest = Utils.castView(view1, R.id.tv_latest, "field 'mTvLatest'", TextView.class);
    latestListenerView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.tv_dig, "field 'mTvDig' and method 'onViewClicked'");
    target.mTvDig = Utils.castView(view2, R.id.tv_dig, "field 'mTvDig'", TextView.class);
    digListenerView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
    target.mTvCollect = Utils.castView(view3, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    collectListenerView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SortTagDialog target = this.target;
    // target is set to null just below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLatest = null;
    target.mTvDig = null;
    target.mTvCollect = null;

    // The listeners capture the dialog, so they are removed before the view references are
    // dropped.
    latestListenerView.setOnClickListener(null);
    latestListenerView = null;
    digListenerView.setOnClickListener(null);
    digListenerView = null;
    collectListenerView.setOnClickListener(null);
    collectListenerView = null;
  }
}
