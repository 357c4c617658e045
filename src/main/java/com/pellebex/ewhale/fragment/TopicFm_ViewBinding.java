/*
 * Butter Knife binding for TopicFm. The constructor looks up the radio group, both tab buttons and
 * both list layouts in the inflated view, and throws if any is missing or has the wrong type. It
 * also wires both buttons to onViewClicked. unbind clears those fields and click listeners and may
 * run only once.
 */
package com.pellebex.ewhale.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class TopicFm_ViewBinding implements Unbinder {
  private TopicFm target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View view7f0902be;

  private View view7f0901b2;

  @UiThread
  public TopicFm_ViewBinding(final TopicFm target, View source) {
    this.target = target;

    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.newest, "field 'mBtnNewest' and method 'onViewClicked'");
    target.mBtnNewest = Utils.castView(view, R.id.newest, "field 'mBtnNewest'", Button.class);
    view7f0902be = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending, so a fast double tap on a tab runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot, "field 'mBtnHot' and method 'onViewClicked'");
    target.mBtnHot = Utils.castView(view, R.id.hot, "field 'mBtnHot'", Button.class);
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHotListLayout = Utils.findRequiredViewAsType(source, R.id.hot_list_layout, "field 'mHotListLayout'", PageListLayout.class);
    target.mNewestListLayout = Utils.findRequiredViewAsType(source, R.id.newest_list_layout, "field 'mNewestListLayout'", PageListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFm target = this.target;
    // A second call throws; setting target to null first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, TopicFm's view fields are null, which is the case its pageListener checks
    // through mBtnHot.
    target.mRadioGroup = null;
    target.mBtnNewest = null;
    target.mBtnHot = null;
    target.mHotListLayout = null;
    target.mNewestListLayout = null;

    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
  }
}
