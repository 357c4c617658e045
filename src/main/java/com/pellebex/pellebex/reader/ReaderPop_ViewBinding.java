/*
 * Fills the popup's tab host and its five buttons from the popup's root view, and clears them
 * again on unbind. The tab host is the view with the platform id android.R.id.tabhost and must be
 * a FragmentTabHost, while the buttons are plain views; a missing id throws.
 */
package com.pellebex.pellebex.reader;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class ReaderPop_ViewBinding implements Unbinder {
  private ReaderPop target;

  @UiThread
  public ReaderPop_ViewBinding(ReaderPop target, View source) {
    this.target = target;

    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
    target.mLookShuQian = Utils.findRequiredView(source, R.id.look_shuqian, "field 'mLookShuQian'");
    target.mFontSize = Utils.findRequiredView(source, R.id.text_size, "field 'mFontSize'");
    target.mLookMulu = Utils.findRequiredView(source, R.id.look_mulu, "field 'mLookMulu'");
    target.mAddShuqian = Utils.findRequiredView(source, R.id.add_shuqian, "field 'mAddShuqian'");
    target.mBackgroundColor = Utils.findRequiredView(source, R.id.background_color, "field 'mBackgroundColor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaderPop target = this.target;
    // Unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
    target.mLookShuQian = null;
    target.mFontSize = null;
    target.mLookMulu = null;
    target.mAddShuqian = null;
    target.mBackgroundColor = null;
  }
}
