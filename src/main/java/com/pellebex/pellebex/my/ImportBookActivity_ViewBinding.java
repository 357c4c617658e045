/*
 * Binds ImportBookActivity's views by id into its fields and routes clicks on tv_pre and
 * btn_import to onViewClicked through DebouncingOnClickListener. unbind reverses both steps. Each
 * findRequired call throws if the id is missing from source or the view has the wrong type, and
 * the quoted field text appears in the message. The two clickable views are kept in fields so
 * unbind can remove their listeners.
 */
package com.pellebex.pellebex.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public class ImportBookActivity_ViewBinding<T extends ImportBookActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View view2131755331;

  private View view2131755334;

  @UiThread
  public ImportBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewDir = Utils.findRequiredViewAsType(source, R.id.recycler_view_dir, "field 'mRecyclerViewDir'", RecyclerView.class);
    target.mRecyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recycler_view_result, "field 'mRecyclerViewResult'", RecyclerView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", HeadView.class);
    // tv_pre is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'mTvPre' and method 'onViewClicked'");
    target.mTvPre = Utils.castView(view, R.id.tv_pre, "field 'mTvPre'", TextView.class);
    view2131755331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'mTvPath'", TextView.class);
    target.mLlPath = Utils.findRequiredViewAsType(source, R.id.ll_path, "field 'mLlPath'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_import, "field 'mBtnImport' and method 'onViewClicked'");
    target.mBtnImport = Utils.castView(view, R.id.btn_import, "field 'mBtnImport'", Button.class);
    view2131755334 = view;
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
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerViewDir = null;
    target.mRecyclerViewResult = null;
    target.mActionBar = null;
    target.mTvPre = null;
    target.mTvPath = null;
    target.mLlPath = null;
    target.mBtnImport = null;

    // The listeners are removed so the views no longer reach target through them.
    view2131755331.setOnClickListener(null);
    view2131755331 = null;
    view2131755334.setOnClickListener(null);
    view2131755334 = null;

    this.target = null;
  }
}
