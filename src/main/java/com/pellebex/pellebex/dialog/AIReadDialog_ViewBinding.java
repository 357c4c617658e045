/*
 * Wires AIReadDialog's annotated fields and click handler to a source view, and undoes that on
 * unbind. The constructor fills mRecyclerView and mBtnRefresh by ID, failing if either is missing
 * or has the wrong type. Refresh clicks go through a DebouncingOnClickListener to onViewClicked.
 * unbind may run once: it clears the fields, removes the click listener and drops its own
 * references.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class AIReadDialog_ViewBinding implements Unbinder {
  private AIReadDialog target;

  private View btnRefreshView;

  @UiThread
  public AIReadDialog_ViewBinding(AIReadDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'mBtnRefresh' and method 'onViewClicked'");
    target.mBtnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'mBtnRefresh'", Button.class);
    // Kept so unbind can remove the listener even after target.mBtnRefresh has been nulled.
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AIReadDialog target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnRefresh = null;

    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
