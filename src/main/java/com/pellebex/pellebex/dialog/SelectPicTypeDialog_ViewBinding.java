/*
 * Binds a SelectPicTypeDialog to its photo, album and cancel views under a given root, stores each
 * in the dialog and forwards all three clicks to its onViewClicked. There is no one-argument
 * constructor, so callers must pass the root view that holds these ids. unbind clears the fields
 * and the listeners, and it may run only once.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class SelectPicTypeDialog_ViewBinding implements Unbinder {
  private SelectPicTypeDialog target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View photoListenerView;
  private View albumListenerView;
  private View cancelListenerView;

  public SelectPicTypeDialog_ViewBinding(SelectPicTypeDialog target, View view) {
    this.target = target;

    // Throws if the id is missing, with this text naming the field and handler; a view that is not
    // a TextView fails in castView.
    View view1 = Utils.findRequiredView(view, R.id.tv_photo, "field 'mTvPhoto' and method 'onViewClicked'");
    target.mTvPhoto = Utils.castView(view1, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
    photoListenerView = view1;
    // All three views share one handler, and the clicked view passed in is what lets the dialog
    // tell photo, album and cancel apart.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.tv_album, "field 'mTvAlbum' and method 'onViewClicked'");
    target.mTvAlbum = Utils.castView(view2, R.id.tv_album, "field 'mTvAlbum'", TextView.class);
    albumListenerView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view3, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    cancelListenerView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPicTypeDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoto = null;
    target.mTvAlbum = null;
    target.mBtnCancel = null;

    // Detaching the listeners keeps the views from calling into the dialog after unbind.
    photoListenerView.setOnClickListener(null);
    photoListenerView = null;
    albumListenerView.setOnClickListener(null);
    albumListenerView = null;
    cancelListenerView.setOnClickListener(null);
    cancelListenerView = null;
  }
}
