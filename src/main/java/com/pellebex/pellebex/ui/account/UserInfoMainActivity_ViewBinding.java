/*
 * Connects UserInfoMainActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each id under the given root view, casts it to the field's type and
 * stores it on the activity, and unbind reverses all of this. The three buttons share
 * onViewClicked through debouncing listeners, and their views are also kept in this object so
 * unbind can detach those listeners. A binding can be cleared only once, and a second unbind
 * throws.
 */
package com.pellebex.pellebex.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.widget.BlackLoadingView;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.JustifyTextView;
import com.pellebex.pellebex.widget.NoScrollViewPage;

public class UserInfoMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserInfoMainActivity target;

  /**
   * These views are kept so unbind can still reach them to remove listeners after it has nulled
   * the activity's fields.
   */
  private View btnShujiaView;
  private View btnAttentionView;
  private View btnSendView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole window
   * hierarchy can be found.
   */
  public UserInfoMainActivity_ViewBinding(UserInfoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoMainActivity_ViewBinding(final UserInfoMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text only names the field in that error.
    target.mFace = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFace'", SimpleDraweeView.class);
    target.mFaceLayout = Utils.findRequiredViewAsType(source, R.id.face_layout, "field 'mFaceLayout'", FrameLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    // For the clickable views, lookup and cast are split so the same View can get a listener and
    // be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.btn_shujia, "field 'mBtnShujia' and method 'onViewClicked'");
    target.mBtnShujia = Utils.castView(view, R.id.btn_shujia, "field 'mBtnShujia'", Button.class);
    btnShujiaView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession after one it has
    // passed on, so rapid taps don't, for example, send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mTvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'mTvFavorite'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    target.mLlFavoriteFansAttention = Utils.findRequiredViewAsType(source, R.id.ll_favorite_fans_attention, "field 'mLlFavoriteFansAttention'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'mBtnAttention' and method 'onViewClicked'");
    target.mBtnAttention = Utils.castView(view, R.id.btn_attention, "field 'mBtnAttention'", Button.class);
    btnAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", ImageButton.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", RelativeLayout.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", JustifyTextView.class);
    target.mFblContent = Utils.findRequiredViewAsType(source, R.id.fbl_content, "field 'mFblContent'", FlexboxLayout.class);
    target.mLlTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'mLlTag'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPage.class);
    target.mDataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'mDataView'", CoordinatorLayout.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", HeadView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", BlackLoadingView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'mErrorLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's views can
    // still be nulled after the binding marks itself cleared.
    UserInfoMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFace = null;
    target.mFaceLayout = null;
    target.mTvName = null;
    target.mBtnShujia = null;
    target.mLlName = null;
    target.mTvFavorite = null;
    target.mTvFans = null;
    target.mTvAttention = null;
    target.mLlFavoriteFansAttention = null;
    target.mBtnAttention = null;
    target.mBtnSend = null;
    target.mHeadLayout = null;
    target.mTvSign = null;
    target.mFblContent = null;
    target.mLlTag = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mDataView = null;
    target.mHead = null;
    target.mTip = null;
    target.mLoading = null;
    target.mErrorLayout = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    btnShujiaView.setOnClickListener(null);
    btnShujiaView = null;
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
