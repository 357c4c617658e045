/*
 * Binds the tiezi_comment_head tree, a LinearLayout holding eleven named views of several kinds,
 * among them two RecyclerViews, an EditText and a LollipopFixedWebView. inflate builds the tree
 * and passes its root to bind, which resolves each view once in a fixed order and stores it in a
 * final field. Callers then reach the views through those fields and getRoot without searching
 * again. If any lookup finds nothing, bind throws a NullPointerException naming that view's field,
 * so a returned instance has all fields set.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.LollipopFixedWebView;

public final class TieziCommentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final RecyclerView likeRecyclerView;

  @NonNull
  public final LinearLayout llFanye;

  @NonNull
  public final TextView nextPage;

  @NonNull
  public final EditText pageInput;

  @NonNull
  public final TextView prePage;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TextView tvComentCount;

  @NonNull
  public final TextView tvNoComment;

  @NonNull
  public final LollipopFixedWebView webView;

  private TieziCommentHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView commentCount,
      @NonNull RecyclerView likeRecyclerView, @NonNull LinearLayout llFanye,
      @NonNull TextView nextPage, @NonNull EditText pageInput, @NonNull TextView prePage,
      @NonNull RecyclerView recy, @NonNull Button sureBtn, @NonNull TextView tvComentCount,
      @NonNull TextView tvNoComment, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.likeRecyclerView = likeRecyclerView;
    this.llFanye = llFanye;
    this.nextPage = nextPage;
    this.pageInput = pageInput;
    this.prePage = prePage;
    this.recy = recy;
    this.sureBtn = sureBtn;
    this.tvComentCount = tvComentCount;
    this.tvNoComment = tvNoComment;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TieziCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TieziCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes can be resolved; attachment, if
    // requested, happens in the next step through addView.
    View root = inflater.inflate(R.layout.tiezi_comment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TieziCommentHeadBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup stores its id and field name first, so when a break leaves this block the throw
    // below names exactly the view that failed.
    missingId: {
      id = R.id.comment_count;
      missingId = "commentCount";
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      // The field name follows the resource name with underscores removed: like_recyclerView
      // becomes likeRecyclerView, while webView is reported unchanged as "webView".
      id = R.id.like_recyclerView;
      missingId = "likeRecyclerView";
      RecyclerView likeRecyclerView = rootView.findViewById(id);
      if (likeRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_fanye;
      missingId = "llFanye";
      LinearLayout llFanye = rootView.findViewById(id);
      if (llFanye == null) {
        break missingId;
      }

      id = R.id.next_page;
      missingId = "nextPage";
      TextView nextPage = rootView.findViewById(id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.page_input;
      missingId = "pageInput";
      // pageInput is declared as EditText, so a plain TextView with this id would fail the cast on
      // assignment.
      EditText pageInput = rootView.findViewById(id);
      if (pageInput == null) {
        break missingId;
      }

      id = R.id.pre_page;
      missingId = "prePage";
      TextView prePage = rootView.findViewById(id);
      if (prePage == null) {
        break missingId;
      }

      id = R.id.recy;
      missingId = "recy";
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      missingId = "sureBtn";
      Button sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      // Resource tv_coment_count maps to field tvComentCount, which is also the string a missing
      // view reports: "Missing required view with ID: tvComentCount".
      id = R.id.tv_coment_count;
      missingId = "tvComentCount";
      TextView tvComentCount = rootView.findViewById(id);
      if (tvComentCount == null) {
        break missingId;
      }

      id = R.id.tv_no_comment;
      missingId = "tvNoComment";
      TextView tvNoComment = rootView.findViewById(id);
      if (tvNoComment == null) {
        break missingId;
      }

      id = R.id.webView;
      missingId = "webView";
      // The declared type is LollipopFixedWebView, so a view with id webView of another class
      // throws ClassCastException on this assignment rather than failing the null check.
      LollipopFixedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups succeeded; the root must also be a
      // LinearLayout or the cast throws.
      return new TieziCommentHeadBinding((LinearLayout) rootView, commentCount, likeRecyclerView,
          llFanye, nextPage, pageInput, prePage, recy, sureBtn, tvComentCount, tvNoComment, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
