/*
 * Finds FemaleReaderUI's page view, title and action bar, bottom bar, root layout, ad layout and
 * eight buttons by id, and sends every button click to the target's onViewClicked(View). Binding
 * must happen after the layout is set, since a missing id throws. unbind nulls the fourteen fields
 * and removes the eight listeners, and throws if called a second time.
 */
package com.pellebex.ewhale.reader.female;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pellebex.ewhale.reader.GuangGaoLayout;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.pellebex.R;

/**
 * Butter Knife binder for FemaleReaderUI: fills its view fields and routes the listed clicks to onViewClicked.
 */
public class FemaleReaderUI_ViewBinding implements Unbinder {
  private FemaleReaderUI target;

  /**
   * The eight clickable views, kept only to detach their listeners in unbind.
   */
  private View btnBackView;
  private View btnAddMarksView;
  private View btnBookmarksView;
  private View btnTextSizeView;
  private View btnModeView;
  private View btnMuluView;
  private View btnBgColorView;
  private View btnClearAdView;

  /**
   * Looks up views in the activity window's decor view; this is the form used when binding the
   * activity itself.
   */
  public FemaleReaderUI_ViewBinding(FemaleReaderUI target) {
    this(target, target.getWindow().getDecorView());
  }

  public FemaleReaderUI_ViewBinding(final FemaleReaderUI target, View source) {
    this.target = target;

    View view;
    // PageView is checked by type, so a layout with a different class at this id throws here.
    target.mPageView = Utils.findRequiredViewAsType(source, R.id.pageView, "field 'mPageView'", PageView.class);
    // Like every button below, the back button's click passes the view itself, so one handler can
    // branch on it.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMode, "field 'mBtnMode' and method 'onViewClicked'");
    target.mBtnMode = Utils.castView(view, R.id.btnMode, "field 'mBtnMode'", ImageView.class);
    btnModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name text, action bar, bottom bar, root layout and ad layout have no click binding and
    // are only looked up.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'mActionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAddMarks, "field 'mBtnAddMarks' and method 'onViewClicked'");
    target.mBtnAddMarks = Utils.castView(view, R.id.btnAddMarks, "field 'mBtnAddMarks'", TextView.class);
    btnAddMarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMulu, "field 'mBtnMulu' and method 'onViewClicked'");
    target.mBtnMulu = Utils.castView(view, R.id.btnMulu, "field 'mBtnMulu'", TextView.class);
    btnMuluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTextSize, "field 'mBtnTextSize' and method 'onViewClicked'");
    target.mBtnTextSize = Utils.castView(view, R.id.btnTextSize, "field 'mBtnTextSize'", TextView.class);
    btnTextSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBgColor, "field 'mBtnBgColor' and method 'onViewClicked'");
    target.mBtnBgColor = Utils.castView(view, R.id.btnBgColor, "field 'mBtnBgColor'", TextView.class);
    btnBgColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBookmarks, "field 'mBtnBookmarks' and method 'onViewClicked'");
    target.mBtnBookmarks = Utils.castView(view, R.id.btnBookmarks, "field 'mBtnBookmarks'", TextView.class);
    btnBookmarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    // GuangGaoLayout is only found and type-checked here.
    target.mLayoutAdvertising = Utils.findRequiredViewAsType(source, R.id.layoutAdvertising, "field 'mLayoutAdvertising'", GuangGaoLayout.class);
    // The last button is bound after the ad layout, and its click goes to the same shared handler.
    view = Utils.findRequiredView(source, R.id.btn_clear_ad, "field 'mBtnClearAd' and method 'onViewClicked'");
    target.mBtnClearAd = Utils.castView(view, R.id.btn_clear_ad, "field 'mBtnClearAd'", TextView.class);
    btnClearAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FemaleReaderUI target = this.target;
    // target doubles as the bound flag; nulling it comes before any clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageView = null;
    target.mBtnBack = null;
    target.mBtnMode = null;
    target.mTvName = null;
    target.mActionBar = null;
    target.mBtnAddMarks = null;
    target.mBtnMulu = null;
    target.mBtnTextSize = null;
    target.mBtnBgColor = null;
    target.mBtnBookmarks = null;
    target.mLayoutBottom = null;
    target.mLayout = null;
    target.mLayoutAdvertising = null;
    target.mBtnClearAd = null;

    // Listeners are removed in field-declaration order rather than binding order; each removal is
    // independent, so the order has no effect.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnAddMarksView.setOnClickListener(null);
    btnAddMarksView = null;
    btnBookmarksView.setOnClickListener(null);
    btnBookmarksView = null;
    btnTextSizeView.setOnClickListener(null);
    btnTextSizeView = null;
    btnModeView.setOnClickListener(null);
    btnModeView = null;
    btnMuluView.setOnClickListener(null);
    btnMuluView = null;
    btnBgColorView.setOnClickListener(null);
    btnBgColorView = null;
    btnClearAdView.setOnClickListener(null);
    btnClearAdView = null;
  }
}
