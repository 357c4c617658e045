package com.pellebex.pellebex.tiezi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.pellebex.pellebex.widget.PageListLayout;
import com.pellebex.qmlibrary.widget.HeadView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

/**
 * Binds the post screen's views; the reply bar's, the AI-read, save-picture and page-jump buttons all
 * go to onClick.
 */
public class TieziDetailActivity_ViewBinding implements Unbinder {
  private TieziDetailActivity target;

  private View view_btnCancel;
  private View view_btnEdit;
  private View view_btnSend;
  private View view_btnOutSize;
  private View view_tv_ai_read;
  private View view_tv_save_image;
  private View view_btn_ok;

  public TieziDetailActivity_ViewBinding(TieziDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TieziDetailActivity_ViewBinding(final TieziDetailActivity target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHeadView'", HeadView.class);
    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'mListLayout'", PageListLayout.class);
    target.zan_count = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zan_count'", TextView.class);
    target.visibleLayout = Utils.findRequiredViewAsType(source, R.id.visibleLayout, "field 'visibleLayout'", View.class);
    target.comment_input = Utils.findRequiredViewAsType(source, R.id.comment_input, "field 'comment_input'", EditText.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", View.class);
    target.shouchang = Utils.findRequiredViewAsType(source, R.id.shouchang, "field 'shouchang'", ImageView.class);
    target.mRlSaveImage = Utils.findRequiredViewAsType(source, R.id.rl_save_image, "field 'mRlSaveImage'", RelativeLayout.class);
    View btnCancelView = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(btnCancelView, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    view_btnCancel = btnCancelView;
    btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View btnEditView = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(btnEditView, R.id.btnEdit, "field 'btnEdit'", TextView.class);
    view_btnEdit = btnEditView;
    btnEditView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View btnSendView = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(btnSendView, R.id.btnSend, "field 'btnSend'", TextView.class);
    view_btnSend = btnSendView;
    btnSendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View btnOutSizeView = Utils.findRequiredView(source, R.id.btnOutSize, "field 'btnOutSize' and method 'onClick'");
    target.btnOutSize = Utils.castView(btnOutSizeView, R.id.btnOutSize, "field 'btnOutSize'", View.class);
    view_btnOutSize = btnOutSizeView;
    btnOutSizeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View tv_ai_readView = Utils.findRequiredView(source, R.id.tv_ai_read, "field 'mTvAiRead' and method 'onClick'");
    target.mTvAiRead = Utils.castView(tv_ai_readView, R.id.tv_ai_read, "field 'mTvAiRead'", TextView.class);
    view_tv_ai_read = tv_ai_readView;
    tv_ai_readView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View tv_save_imageView = Utils.findRequiredView(source, R.id.tv_save_image, "field 'mTvSaveImage' and method 'onClick'");
    target.mTvSaveImage = Utils.castView(tv_save_imageView, R.id.tv_save_image, "field 'mTvSaveImage'", TextView.class);
    view_tv_save_image = tv_save_imageView;
    tv_save_imageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View btn_okView = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClick'");
    target.mBtnOk = Utils.castView(btn_okView, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    view_btn_ok = btn_okView;
    btn_okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TieziDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view_btnCancel.setOnClickListener(null);
    view_btnCancel = null;
    view_btnEdit.setOnClickListener(null);
    view_btnEdit = null;
    view_btnSend.setOnClickListener(null);
    view_btnSend = null;
    view_btnOutSize.setOnClickListener(null);
    view_btnOutSize = null;
    view_tv_ai_read.setOnClickListener(null);
    view_tv_ai_read = null;
    view_tv_save_image.setOnClickListener(null);
    view_tv_save_image = null;
    view_btn_ok.setOnClickListener(null);
    view_btn_ok = null;
  }
}
