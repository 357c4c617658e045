/*
 * Looks up the fragment's list, tip text and error layout by id in its root view and stores them
 * in its fields. unbind nulls them again and refuses to run twice.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class BookCaseRankFragment_ViewBinding implements Unbinder {
  private BookCaseRankFragment target;

  @UiThread
  public BookCaseRankFragment_ViewBinding(BookCaseRankFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    // The error layout is bound as a plain View, so any view type at that id is accepted.
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCaseRankFragment target = this.target;
    // The target is nulled first, which marks this binding as spent; a repeated unbind throws
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTip = null;
    target.mErrorLayout = null;
  }
}
