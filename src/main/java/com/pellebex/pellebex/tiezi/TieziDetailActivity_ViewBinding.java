/*
 * Looks up the post screen's views by id under the source view and stores them in the activity's
 * fields. Seven of them get a debouncing click listener that forwards to target.onClick. unbind
 * reverses this: it nulls every field it set and removes every listener it attached. unbind works
 * only once.
 */
package com.pellebex.pellebex.tiezi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.widget.PageListLayout;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

/**
 * Binds the post screen's views; the reply bar, AI reading list and save-image buttons call onClick.
 */
public class TieziDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null target marks the bindings as released.
   */
  private TieziDetailActivity target;

  /**
   * Each of these holds a view whose click listener this class set. They are kept so unbind can
   * still remove the listener after the activity's field for that view has been nulled.
   */
  private View viewBtnCancel;
  private View viewBtnEdit;
  private View viewBtnSend;
  private View viewBtnOutSize;
  private View viewTvAiRead;
  private View viewTvSaveImage;
  private View viewBtnOk;

  /**
   * Searches from the activity's window decor view, so the layout must already be set when this
   * runs or the required lookups fail.
   */
  @UiThread
  public TieziDetailActivity_ViewBinding(TieziDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TieziDetailActivity_ViewBinding(final TieziDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout. A layout change that drops an id therefore fails here, at bind time, instead of
    // later.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHeadView'", HeadView.class);
    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'mListLayout'", PageListLayout.class);
    target.zan_count = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zan_count'", TextView.class);
    target.visibleLayout = Utils.findRequiredView(source, R.id.visibleLayout, "field 'visibleLayout'");
    View view;
    // Each clickable view is found once, cast for the activity field, and also kept uncast in the
    // private field for unbind.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    viewBtnCancel = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. Every button shares target.onClick,
    // which has to tell the buttons apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOutSize, "field 'btnOutSize' and method 'onClick'");
    // btnOutSize is stored as a plain View without a cast, unlike the other buttons.
    target.btnOutSize = view;
    viewBtnOutSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", TextView.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.comment_input = Utils.findRequiredViewAsType(source, R.id.comment_input, "field 'comment_input'", EditText.class);
    target.editLayout = Utils.findRequiredView(source, R.id.editLayout, "field 'editLayout'");
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", TextView.class);
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClick'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shouchang = Utils.findRequiredViewAsType(source, R.id.shouchang, "field 'shouchang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ai_read, "field 'mTvAiRead' and method 'onClick'");
    target.mTvAiRead = Utils.castView(view, R.id.tv_ai_read, "field 'mTvAiRead'", TextView.class);
    viewTvAiRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_image, "field 'mTvSaveImage' and method 'onClick'");
    target.mTvSaveImage = Utils.castView(view, R.id.tv_save_image, "field 'mTvSaveImage'", TextView.class);
    viewTvSaveImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mRlSaveImage is bound without a click listener, so it has no entry among the views whose
    // listeners unbind removes.
    target.mRlSaveImage = Utils.findRequiredViewAsType(source, R.id.rl_save_image, "field 'mRlSaveImage'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException. target is cleared before anything else, so only
   * the first call does the release.
   */
  @Override
  @CallSuper
  public void unbind() {
    TieziDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds these views; code that runs after
    // unbind must not use them.
    target.mHeadView = null;
    target.mListLayout = null;
    target.zan_count = null;
    target.visibleLayout = null;
    target.btnCancel = null;
    target.btnOutSize = null;
    target.btnSend = null;
    target.comment_input = null;
    target.editLayout = null;
    target.btnEdit = null;
    target.mBtnOk = null;
    target.shouchang = null;
    target.mTvAiRead = null;
    target.mTvSaveImage = null;
    target.mRlSaveImage = null;

    // Listeners are removed through the saved views because the activity's fields were nulled
    // above. Each saved view reference is then dropped as well.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnOutSize.setOnClickListener(null);
    viewBtnOutSize = null;
    viewTvAiRead.setOnClickListener(null);
    viewTvAiRead = null;
    viewTvSaveImage.setOnClickListener(null);
    viewTvSaveImage = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
