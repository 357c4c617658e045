/*
 * Binds the shopping detail screen by storing seven views in ShoppingDetailActivity's fields. It
 * also gives each of four buttons (btnCancel, btnSend, btnEdit, btnOutSize) a debounced click
 * listener that forwards to the activity's single onClick(View). The button views are held in the
 * four private View fields only so unbind() can detach those listeners later. unbind() nulls the
 * activity fields, removes all four listeners and may run only once.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class ShoppingDetailActivity_ViewBinding implements Unbinder {
  private ShoppingDetailActivity target;

  /**
   * Holds btnCancel for unbind(); the three fields below hold btnSend, btnEdit and btnOutSize the
   * same way.
   */
  private View view7f0900ab;

  private View view7f0900b8;

  private View view7f0900ae;

  private View view7f0900b6;

  @UiThread
  public ShoppingDetailActivity_ViewBinding(ShoppingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingDetailActivity_ViewBinding(final ShoppingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHeadView'", HeadView.class);
    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'mListLayout'", PageListLayout.class);
    target.zan_count = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zan_count'", TextView.class);
    target.shouchang = Utils.findRequiredViewAsType(source, R.id.shouchang, "field 'shouchang'", ImageView.class);
    target.comment_input = Utils.findRequiredViewAsType(source, R.id.comment_input, "field 'comment_input'", EditText.class);
    target.visibleLayout = Utils.findRequiredView(source, R.id.visibleLayout, "field 'visibleLayout'");
    target.editLayout = Utils.findRequiredView(source, R.id.editLayout, "field 'editLayout'");
    // The local view is reused for every button, so the field assignment right after each lookup
    // is what keeps the reference unbind() needs.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    view7f0900ab = view;
    // DebouncingOnClickListener keeps one shared enabled flag and re-arms it on the next
    // main-thread pass, so a quick second tap on any of the four buttons is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four buttons call the same method with the clicked view, so onClick must tell them
        // apart by the view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onClick'");
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "method 'onClick'");
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOutSize, "method 'onClick'");
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingDetailActivity target = this.target;
    // target was set to null by the first unbind(), so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mListLayout = null;
    target.zan_count = null;
    target.shouchang = null;
    target.comment_input = null;
    target.visibleLayout = null;
    target.editLayout = null;

    // Removing each listener drops the reference to the activity that the button holds through the
    // captured target.
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
  }
}
