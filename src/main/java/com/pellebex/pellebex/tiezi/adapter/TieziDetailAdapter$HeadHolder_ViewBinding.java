/*
 * Connects the twenty-nine view fields of TieziDetailAdapter.HeadHolder to views in its header
 * layout and disconnects them in unbind. Twenty fields are fetched with findRequiredViewAsType and
 * cast to their declared widget class. Nine are fetched with findRequiredView and stored as plain
 * View. Every id is mandatory, so a layout that omits any one makes the constructor throw before
 * the holder is usable.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widgets.FlowLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

public class TieziDetailAdapter$HeadHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding writes; set by the constructor and nulled first in
   * unbind.
   */
  private TieziDetailAdapter.HeadHolder target;

  public TieziDetailAdapter$HeadHolder_ViewBinding(TieziDetailAdapter.HeadHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
    target.readCount = Utils.findRequiredViewAsType(source, R.id.read_count, "field 'readCount'", TextView.class);
    target.replyCount = Utils.findRequiredViewAsType(source, R.id.reply_count, "field 'replyCount'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", Button.class);
    // findRequiredView returns a plain View, so these fields are typed View and no class check is
    // made. Only the presence of the id is enforced.
    target.downLayout = Utils.findRequiredView(source, R.id.downLayout, "field 'downLayout'");
    target.btnDownLoad = Utils.findRequiredView(source, R.id.btnDownLoad, "field 'btnDownLoad'");
    target.btnFileOnLineRead = Utils.findRequiredView(source, R.id.btnFileOnLineRead, "field 'btnFileOnLineRead'");
    target.btn_read = Utils.findRequiredView(source, R.id.btn_read, "field 'btn_read'");
    target.btnFreeRead = Utils.findRequiredViewAsType(source, R.id.btn_free_read, "field 'btnFreeRead'", Button.class);
    target.mBtnGoRead = Utils.findRequiredViewAsType(source, R.id.btn_go_read, "field 'mBtnGoRead'", Button.class);
    // Field names do not always follow the ids: addBtn comes from R.id.add, and recyclerView below
    // comes from R.id.article_list. Renaming one of those ids means editing these lines, not the
    // field names.
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add, "field 'addBtn'", Button.class);
    // keysLayout is cast to the FlowLayout class imported above, so the keys_layout element in the
    // layout must be that class or a subclass.
    target.keysLayout = Utils.findRequiredViewAsType(source, R.id.keys_layout, "field 'keysLayout'", FlowLayout.class);
    // Uses the same LollipopFixedWebView class as the comment-header binding; a plain WebView
    // under this id fails the type check.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'recyclerView'", RecyclerView.class);
    target.zan_layout = Utils.findRequiredView(source, R.id.zan_layout, "field 'zan_layout'");
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", TextView.class);
    target.shouchang = Utils.findRequiredView(source, R.id.shouchang, "field 'shouchang'");
    target.good = Utils.findRequiredView(source, R.id.good, "field 'good'");
    target.layoutBookMark = Utils.findRequiredView(source, R.id.layoutBookMark, "field 'layoutBookMark'");
    target.tvBookMark = Utils.findRequiredViewAsType(source, R.id.tvBookMark, "field 'tvBookMark'", TextView.class);
    target.btnOnLineRead = Utils.findRequiredView(source, R.id.btnOnLineRead, "field 'btnOnLineRead'");
    // The views from layoutAdvertising through mRlAd are required like the rest, so a header
    // layout without them cannot be bound at all.
    target.layoutAdvertising = Utils.findRequiredViewAsType(source, R.id.layoutAdvertising, "field 'layoutAdvertising'", FrameLayout.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mBtnJumpAD = Utils.findRequiredViewAsType(source, R.id.btn_jump_ad, "field 'mBtnJumpAD'", Button.class);
    target.mRlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'mRlAd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TieziDetailAdapter.HeadHolder target = this.target;
    // unbind is single-use: once target is null, a repeated call throws IllegalStateException with
    // this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-nine fields drops the holder's references to the header views, including
    // the web view.
    target.title = null;
    target.icon = null;
    target.name = null;
    target.from = null;
    target.readCount = null;
    target.replyCount = null;
    target.followBtn = null;
    target.downLayout = null;
    target.btnDownLoad = null;
    target.btnFileOnLineRead = null;
    target.btn_read = null;
    target.btnFreeRead = null;
    target.mBtnGoRead = null;
    target.addBtn = null;
    target.keysLayout = null;
    target.webView = null;
    target.recyclerView = null;
    target.zan_layout = null;
    target.keyword = null;
    target.shouchang = null;
    target.good = null;
    target.layoutBookMark = null;
    target.tvBookMark = null;
    target.btnOnLineRead = null;
    target.layoutAdvertising = null;
    target.mTvVip = null;
    target.mIvVip = null;
    target.mBtnJumpAD = null;
    target.mRlAd = null;
  }
}
