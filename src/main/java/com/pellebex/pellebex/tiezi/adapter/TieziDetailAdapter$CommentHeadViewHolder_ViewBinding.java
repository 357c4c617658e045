/*
 * Fills the eleven view fields of a TieziDetailAdapter.CommentHeadViewHolder from its layout and
 * nulls them again in unbind, so the holder stops referencing those views. Besides the text views
 * and buttons, it binds a LollipopFixedWebView, an EditText and two RecyclerViews. The binding
 * keeps its holder only until unbind.
 */
package com.pellebex.pellebex.tiezi.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

public class TieziDetailAdapter$CommentHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the binding as already
   * cleared.
   */
  private TieziDetailAdapter.CommentHeadViewHolder target;

  public TieziDetailAdapter$CommentHeadViewHolder_ViewBinding(
      TieziDetailAdapter.CommentHeadViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, so every one of
    // these ids must exist in the layout passed as source.
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.prePage = Utils.findRequiredViewAsType(source, R.id.pre_page, "field 'prePage'", TextView.class);
    target.pageInput = Utils.findRequiredViewAsType(source, R.id.page_input, "field 'pageInput'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.nextPage = Utils.findRequiredViewAsType(source, R.id.next_page, "field 'nextPage'", TextView.class);
    target.llFanye = Utils.findRequiredViewAsType(source, R.id.ll_fanye, "field 'llFanye'", LinearLayout.class);
    target.tvComentCount = Utils.findRequiredViewAsType(source, R.id.tv_coment_count, "field 'tvComentCount'", TextView.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    target.like_recyclerView = Utils.findRequiredViewAsType(source, R.id.like_recyclerView, "field 'like_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TieziDetailAdapter.CommentHeadViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_count = null;
    target.webView = null;
    target.recy = null;
    target.prePage = null;
    target.pageInput = null;
    target.sureBtn = null;
    target.nextPage = null;
    target.llFanye = null;
    target.tvComentCount = null;
    target.tvNoComment = null;
    target.like_recyclerView = null;
  }
}
