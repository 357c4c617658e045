/*
 * Wires JinJiangOnLineReaderUI's fields to views found under a root view and sends clicks from
 * eleven of them to the activity's single onViewClicked method. Each lookup throws at bind time if
 * its id is missing or the view has another type, so a layout edit fails at once instead of
 * leaving a null field. unbind may be called only once; afterwards the activity's fields are null
 * and no bound view still holds a listener.
 */
package com.pellebex.ewhale.reader.online;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pellebex.ewhale.reader.GuangGaoLayout;
import com.pellebex.ewhale.reader.PageView;
import com.pellebex.pellebex.R;

/**
 * Butter Knife binder for JinJiangOnLineReaderUI: fills its view fields and routes the listed clicks to onViewClicked.
 */
public class JinJiangOnLineReaderUI_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind and null afterwards, which is also how a second unbind is detected.
   */
  private JinJiangOnLineReaderUI target;

  /**
   * Each clickable view is held here as well as in the activity's field, so unbind can still reach
   * it to drop its listener after those fields are nulled.
   */
  private View btnBackView;
  private View btnListenerBookView;
  private View btnNextArticeView;
  private View btnPreArticeView;
  private View btnCatalogueView;
  private View btnAutoReadView;
  private View btnClearAdView;
  private View ivModeView;
  private View ivAddMarksView;
  private View btnReaderSettingView;
  private View btnReaderThemeView;

  /**
   * Uses the window decor view as root, so it only works once the activity's content view has been
   * set.
   */
  public JinJiangOnLineReaderUI_ViewBinding(JinJiangOnLineReaderUI target) {
    this(target, target.getWindow().getDecorView());
  }

  public JinJiangOnLineReaderUI_ViewBinding(final JinJiangOnLineReaderUI target, View source) {
    // Stored so unbind can clear the fields of this same activity instance.
    this.target = target;

    View view;
    // Throws if R.id.actionBar is absent or is not a RelativeLayout; the quoted text names the
    // field in that error message.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'mActionBar'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    // Clickable views are found as plain View first so one reference serves both the typed field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
    btnBackView = view;
    // After a click, further clicks on this or any other debounced view are ignored until the main
    // thread runs the posted re-enable, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method with the clicked view, so that view's id is
        // the only thing telling them apart.
        target.onViewClicked(p0);
      }
    });
    target.mPageView = Utils.findRequiredViewAsType(source, R.id.pageView, "field 'mPageView'", PageView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    // The layout must hold a GuangGaoLayout or a subclass under this id, or binding throws.
    target.mLayoutAdvertising = Utils.findRequiredViewAsType(source, R.id.layoutAdvertising, "field 'mLayoutAdvertising'", GuangGaoLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reader_setting, "field 'mBtnReaderSetting' and method 'onViewClicked'");
    target.mBtnReaderSetting = Utils.castView(view, R.id.btn_reader_setting, "field 'mBtnReaderSetting'", TextView.class);
    btnReaderSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reader_theme, "field 'mBtnReaderTheme' and method 'onViewClicked'");
    target.mBtnReaderTheme = Utils.castView(view, R.id.btn_reader_theme, "field 'mBtnReaderTheme'", TextView.class);
    btnReaderThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_listener_book, "field 'mBtnListenerBook' and method 'onViewClicked'");
    target.mBtnListenerBook = Utils.castView(view, R.id.btn_listener_book, "field 'mBtnListenerBook'", TextView.class);
    btnListenerBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_ad, "field 'mBtnClearAd' and method 'onViewClicked'");
    target.mBtnClearAd = Utils.castView(view, R.id.btn_clear_ad, "field 'mBtnClearAd'", TextView.class);
    btnClearAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each view gets its own listener, so the order of these blocks does not change behaviour.
    view = Utils.findRequiredView(source, R.id.btn_auto_read, "field 'mBtnAutoRead' and method 'onViewClicked'");
    target.mBtnAutoRead = Utils.castView(view, R.id.btn_auto_read, "field 'mBtnAutoRead'", TextView.class);
    btnAutoReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_catalogue, "field 'mBtnCatalogue' and method 'onViewClicked'");
    target.mBtnCatalogue = Utils.castView(view, R.id.btn_catalogue, "field 'mBtnCatalogue'", TextView.class);
    btnCatalogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre_artice, "field 'mBtnPreArtice' and method 'onViewClicked'");
    target.mBtnPreArtice = Utils.castView(view, R.id.btn_pre_artice, "field 'mBtnPreArtice'", TextView.class);
    btnPreArticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_artice, "field 'mBtnNextArtice' and method 'onViewClicked'");
    target.mBtnNextArtice = Utils.castView(view, R.id.btn_next_artice, "field 'mBtnNextArtice'", TextView.class);
    btnNextArticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the text buttons, these two are ImageButtons; changing their type in the layout
    // breaks the cast at bind time.
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'mIvMode' and method 'onViewClicked'");
    target.mIvMode = Utils.castView(view, R.id.iv_mode, "field 'mIvMode'", ImageButton.class);
    ivModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_marks, "field 'mIvAddMarks' and method 'onViewClicked'");
    target.mIvAddMarks = Utils.castView(view, R.id.iv_add_marks, "field 'mIvAddMarks'", ImageButton.class);
    ivAddMarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar and progress text only get field assignment; no listener is attached to them
    // here.
    target.mSeekbarCatalogue = Utils.findRequiredViewAsType(source, R.id.seekbar_catalogue, "field 'mSeekbarCatalogue'", SeekBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled first and the fields still cleared.
    JinJiangOnLineReaderUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views.
    target.mActionBar = null;
    target.mTvName = null;
    target.mTvShare = null;
    target.mBtnBack = null;
    target.mPageView = null;
    target.mLayoutBottom = null;
    target.mLayout = null;
    target.mLayoutAdvertising = null;
    target.mBtnReaderSetting = null;
    target.mBtnReaderTheme = null;
    target.mBtnListenerBook = null;
    target.mBtnClearAd = null;
    target.mBtnAutoRead = null;
    target.mBtnCatalogue = null;
    target.mBtnPreArtice = null;
    target.mBtnNextArtice = null;
    target.mIvMode = null;
    target.mIvAddMarks = null;
    target.mSeekbarCatalogue = null;
    target.mTvProgress = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnListenerBookView.setOnClickListener(null);
    btnListenerBookView = null;
    btnNextArticeView.setOnClickListener(null);
    btnNextArticeView = null;
    btnPreArticeView.setOnClickListener(null);
    btnPreArticeView = null;
    btnCatalogueView.setOnClickListener(null);
    btnCatalogueView = null;
    btnAutoReadView.setOnClickListener(null);
    btnAutoReadView = null;
    btnClearAdView.setOnClickListener(null);
    btnClearAdView = null;
    ivModeView.setOnClickListener(null);
    ivModeView = null;
    ivAddMarksView.setOnClickListener(null);
    ivAddMarksView = null;
    btnReaderSettingView.setOnClickListener(null);
    btnReaderSettingView = null;
    btnReaderThemeView.setOnClickListener(null);
    btnReaderThemeView = null;
  }
}
