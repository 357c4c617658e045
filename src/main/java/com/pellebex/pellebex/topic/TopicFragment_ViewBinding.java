/*
 * Binds TopicFragment's radio group, two radio buttons and two PageListLayouts to views under the
 * root view it is given, and unbind clears those five fields. Only the two-argument constructor
 * exists, so the caller has to supply the fragment's inflated root.
 */
package com.pellebex.pellebex.topic;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  @UiThread
  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mNewest = Utils.findRequiredViewAsType(source, R.id.newest, "field 'mNewest'", RadioButton.class);
    target.mHot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'mHot'", RadioButton.class);
    target.mHotListLayout = Utils.findRequiredViewAsType(source, R.id.hot_list_layout, "field 'mHotListLayout'", PageListLayout.class);
    target.mNewestListLayout = Utils.findRequiredViewAsType(source, R.id.newest_list_layout, "field 'mNewestListLayout'", PageListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views once unbind is called.
    target.mRadioGroup = null;
    target.mNewest = null;
    target.mHot = null;
    target.mHotListLayout = null;
    target.mNewestListLayout = null;
  }
}
