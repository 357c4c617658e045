/*
 * Butter Knife binding for HomeFragment: the constructor finds each view by id, stores it in the
 * matching fragment field, and for clickable views attaches a listener that forwards the click to
 * onViewClicked or onBottomClicked. Views that receive a listener are also kept in this class's
 * own fields, so unbind can remove each listener before it drops the reference. unbind can run
 * only once; it nulls the fragment's fields first, then detaches the listeners. mFace and
 * mLlBottom are bound without a listener, so they have no matching field here.
 */
package com.pellebex.pellebex.ui.message.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * This field and the View fields below hold only the views that have click listeners; unbind
   * reads each one, so all of them must be set by the constructor.
   */
  private View ivNightView;

  private View ivVipView;

  private View tvVipLevelView;

  private View rlFaceView;

  private View ivFilterView;

  private View ivBookcaseView;

  private View ivTuiShuView;

  private View ivBookListView;

  private View ivSearchView;

  private View ivClassifyView;

  private View tvChallengeView;

  private View ivChallengeView;

  private View ftButtonView;

  private View ivBookStackView;

  private View ivTagView;

  private View ivBoxView;

  private View ivBookView;

  private View ivSignView;

  /**
   * target is final because the anonymous listeners capture it and call its methods on every
   * click.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if iv_night is missing; the description string names both the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_night, "field 'mIvNight' and method 'onViewClicked'");
    // castView checks that the view found is an ImageView before assigning it to the fragment
    // field.
    target.mIvNight = Utils.castView(view, R.id.iv_night, "field 'mIvNight'", ImageView.class);
    ivNightView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs; the clicked
    // view is passed on so that a single handler can serve all these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The face image is bound with no click handling; clicks on the face area are handled through
    // rl_face below.
    target.mFace = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFace'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'mIvVip' and method 'onViewClicked'");
    target.mIvVip = Utils.castView(view, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is cast to ImageView, the type of the mTvVipLevel field, so the layout must supply
    // an ImageView for this id.
    view = Utils.findRequiredView(source, R.id.tv_vip_level, "field 'mTvVipLevel' and method 'onViewClicked'");
    target.mTvVipLevel = Utils.castView(view, R.id.tv_vip_level, "field 'mTvVipLevel'", ImageView.class);
    tvVipLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_face is a RelativeLayout, so tapping anywhere in it also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_face, "field 'mRlFace' and method 'onViewClicked'");
    target.mRlFace = Utils.castView(view, R.id.rl_face, "field 'mRlFace'", RelativeLayout.class);
    rlFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter' and method 'onViewClicked'");
    target.mIvFilter = Utils.castView(view, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bookcase, "field 'mIvBookcase' and method 'onViewClicked'");
    target.mIvBookcase = Utils.castView(view, R.id.iv_bookcase, "field 'mIvBookcase'", ImageView.class);
    ivBookcaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tui_shu, "field 'mIvTuiShu' and method 'onViewClicked'");
    target.mIvTuiShu = Utils.castView(view, R.id.iv_tui_shu, "field 'mIvTuiShu'", ImageView.class);
    ivTuiShuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_book_list, "field 'mIvBookList' and method 'onViewClicked'");
    target.mIvBookList = Utils.castView(view, R.id.iv_book_list, "field 'mIvBookList'", ImageView.class);
    ivBookListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_classify, "field 'mIvClassify' and method 'onViewClicked'");
    target.mIvClassify = Utils.castView(view, R.id.iv_classify, "field 'mIvClassify'", ImageView.class);
    ivClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlBottom is bound only for the fragment's own use; it has no listener and no field in this
    // class.
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // mTvChallenge is the only view here bound as a TextView; it shares onViewClicked with the
    // challenge icon below.
    view = Utils.findRequiredView(source, R.id.tv_challenge, "field 'mTvChallenge' and method 'onViewClicked'");
    target.mTvChallenge = Utils.castView(view, R.id.tv_challenge, "field 'mTvChallenge'", TextView.class);
    tvChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_challenge, "field 'mIvChallenge' and method 'onViewClicked'");
    target.mIvChallenge = Utils.castView(view, R.id.iv_challenge, "field 'mIvChallenge'", ImageView.class);
    ivChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The floating button is bound as an ImageView and goes to the same onViewClicked handler as
    // the top-area views.
    view = Utils.findRequiredView(source, R.id.ftButton, "field 'mFtButton' and method 'onViewClicked'");
    target.mFtButton = Utils.castView(view, R.id.ftButton, "field 'mFtButton'", ImageView.class);
    ftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_book_stack, "field 'mIvBookStack' and method 'onViewClicked'");
    target.mIvBookStack = Utils.castView(view, R.id.iv_book_stack, "field 'mIvBookStack'", ImageView.class);
    ivBookStackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From iv_tag to iv_sign, the four bottom views send their clicks to onBottomClicked instead
    // of onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_tag, "field 'mIvTag' and method 'onBottomClicked'");
    target.mIvTag = Utils.castView(view, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    ivTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClicked(p0);
      }
    });
    // Each of these bottom views gets its own anonymous listener, and each listener holds a
    // reference to target until unbind clears it.
    view = Utils.findRequiredView(source, R.id.iv_box, "field 'mIvBox' and method 'onBottomClicked'");
    target.mIvBox = Utils.castView(view, R.id.iv_box, "field 'mIvBox'", ImageView.class);
    ivBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_book, "field 'mIvBook' and method 'onBottomClicked'");
    target.mIvBook = Utils.castView(view, R.id.iv_book, "field 'mIvBook'", ImageView.class);
    ivBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'mIvSign' and method 'onBottomClicked'");
    target.mIvSign = Utils.castView(view, R.id.iv_sign, "field 'mIvSign'", ImageView.class);
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so a second unbind call fails at the check
    // above instead of clearing fields twice.
    this.target = null;

    // Nulling the fragment's fields releases the view hierarchy; the fragment itself is kept.
    target.mIvNight = null;
    target.mFace = null;
    target.mIvVip = null;
    target.mTvVipLevel = null;
    target.mRlFace = null;
    target.mIvFilter = null;
    target.mIvBookcase = null;
    target.mIvTuiShu = null;
    target.mIvBookList = null;
    target.mIvSearch = null;
    target.mIvClassify = null;
    target.mLlBottom = null;
    target.mTvChallenge = null;
    target.mIvChallenge = null;
    target.mFtButton = null;
    target.mIvBookStack = null;
    target.mIvTag = null;
    target.mIvBox = null;
    target.mIvBook = null;
    target.mIvSign = null;

    // Each listener is removed before the view reference is dropped, because the anonymous
    // listeners hold target; a view that outlived the binding would otherwise keep the fragment
    // alive.
    ivNightView.setOnClickListener(null);
    ivNightView = null;
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    tvVipLevelView.setOnClickListener(null);
    tvVipLevelView = null;
    rlFaceView.setOnClickListener(null);
    rlFaceView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivBookcaseView.setOnClickListener(null);
    ivBookcaseView = null;
    ivTuiShuView.setOnClickListener(null);
    ivTuiShuView = null;
    ivBookListView.setOnClickListener(null);
    ivBookListView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivClassifyView.setOnClickListener(null);
    ivClassifyView = null;
    tvChallengeView.setOnClickListener(null);
    tvChallengeView = null;
    ivChallengeView.setOnClickListener(null);
    ivChallengeView = null;
    ftButtonView.setOnClickListener(null);
    ftButtonView = null;
    ivBookStackView.setOnClickListener(null);
    ivBookStackView = null;
    ivTagView.setOnClickListener(null);
    ivTagView = null;
    ivBoxView.setOnClickListener(null);
    ivBoxView = null;
    ivBookView.setOnClickListener(null);
    ivBookView = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
  }
}
