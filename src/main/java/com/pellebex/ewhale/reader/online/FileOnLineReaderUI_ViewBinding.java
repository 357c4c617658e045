/*
 * Binds the online reading screen's layout to a FileOnLineReaderUI: it looks up the page view,
 * advertising container, title and bottom bars, seek bar and buttons, and assigns each to a field
 * on the screen. Twelve of these views, including the share text, forward clicks to the screen's
 * onViewClicked(View). The constructor must run once the content layout exists. unbind() may be
 * called once, and it clears the fields before detaching listeners through references held here.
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

public class FileOnLineReaderUI_ViewBinding implements Unbinder {
  /**
   * The screen being bound. unbind() sets it back to null so that a second call is rejected.
   */
  private FileOnLineReaderUI target;

  /**
   * Views that received a listener, kept here because unbind() clears the target's own fields
   * before it detaches the listeners.
   */
  private View btnBackView;
  private View ivModeView;
  private View ivAddMarksView;
  private View btnPreArticeView;
  private View btnNextArticeView;
  private View btnReaderThemeView;
  private View btnReaderSettingView;
  private View btnListenerBookView;
  private View btnCatalogueView;
  private View btnClearAdView;
  /**
   * Unlike the offline reader's binding, the share view here is clickable and so needs its own
   * saved reference.
   */
  private View tvShareView;
  private View btnAutoReadView;

  /**
   * Uses the window decor view as the root. If the screen has not yet set its content view, the
   * required ids are absent and construction throws.
   */
  public FileOnLineReaderUI_ViewBinding(FileOnLineReaderUI target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id throws IllegalStateException with the quoted field description, and any view of
   * the wrong class fails in castView. Every view listed here is therefore a hard requirement on
   * the layout.
   */
  public FileOnLineReaderUI_ViewBinding(final FileOnLineReaderUI target, View source) {
    this.target = target;

    View view;
    target.mPageView = Utils.findRequiredViewAsType(source, R.id.pageView, "field 'mPageView'", PageView.class);
    target.mLayoutAdvertising = Utils.findRequiredViewAsType(source, R.id.layoutAdvertising, "field 'mLayoutAdvertising'", GuangGaoLayout.class);
    // Found untyped so one View object can be cast into the typed field, remembered for unbind()
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
    btnBackView = view;
    // A DebouncingOnClickListener drops a click that comes before the previous debounced click has
    // finished, so rapid taps call onViewClicked once. The handler receives the clicked view,
    // which is the only thing that distinguishes the buttons because they all share one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'mActionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'mIvMode' and method 'onViewClicked'");
    target.mIvMode = Utils.castView(view, R.id.iv_mode, "field 'mIvMode'", ImageButton.class);
    ivModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_marks, "field 'mIvAddMarks' and method 'onViewClicked'");
    target.mIvAddMarks = Utils.castView(view, R.id.iv_add_marks, "field 'mIvAddMarks'", ImageButton.class);
    ivAddMarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre_artice, "field 'mBtnPreArtice' and method 'onViewClicked'");
    target.mBtnPreArtice = Utils.castView(view, R.id.btn_pre_artice, "field 'mBtnPreArtice'", TextView.class);
    btnPreArticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seek bar, title, action bar and layout containers get no listener in this class; they
    // are only assigned.
    target.mSeekbarCatalogue = Utils.findRequiredViewAsType(source, R.id.seekbar_catalogue, "field 'mSeekbarCatalogue'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_next_artice, "field 'mBtnNextArtice' and method 'onViewClicked'");
    target.mBtnNextArtice = Utils.castView(view, R.id.btn_next_artice, "field 'mBtnNextArtice'", TextView.class);
    btnNextArticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reader_theme, "field 'mBtnReaderTheme' and method 'onViewClicked'");
    target.mBtnReaderTheme = Utils.castView(view, R.id.btn_reader_theme, "field 'mBtnReaderTheme'", TextView.class);
    btnReaderThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reader_setting, "field 'mBtnReaderSetting' and method 'onViewClicked'");
    target.mBtnReaderSetting = Utils.castView(view, R.id.btn_reader_setting, "field 'mBtnReaderSetting'", TextView.class);
    btnReaderSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_listener_book, "field 'mBtnListenerBook' and method 'onViewClicked'");
    target.mBtnListenerBook = Utils.castView(view, R.id.btn_listener_book, "field 'mBtnListenerBook'", TextView.class);
    btnListenerBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_catalogue, "field 'mBtnCatalogue' and method 'onViewClicked'");
    target.mBtnCatalogue = Utils.castView(view, R.id.btn_catalogue, "field 'mBtnCatalogue'", TextView.class);
    btnCatalogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_ad, "field 'mBtnClearAd' and method 'onViewClicked'");
    target.mBtnClearAd = Utils.castView(view, R.id.btn_clear_ad, "field 'mBtnClearAd'", TextView.class);
    btnClearAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_share goes through the same find, cast, save and listen sequence as the buttons, so a tap
    // on the share text also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTvProgress is display-only here and is not stored in a separate reference.
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_auto_read, "field 'mBtnAutoRead' and method 'onViewClicked'");
    target.mBtnAutoRead = Utils.castView(view, R.id.btn_auto_read, "field 'mBtnAutoRead'", TextView.class);
    btnAutoReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking the target into a local and nulling the field first means a second unbind() throws
    // IllegalStateException right away instead of calling into views that were already released.
    FileOnLineReaderUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is cleared, including mTvShare, so code that reads them
    // after unbind() sees null.
    target.mPageView = null;
    target.mLayoutAdvertising = null;
    target.mBtnBack = null;
    target.mTvName = null;
    target.mActionBar = null;
    target.mIvMode = null;
    target.mIvAddMarks = null;
    target.mBtnPreArtice = null;
    target.mSeekbarCatalogue = null;
    target.mBtnNextArtice = null;
    target.mBtnReaderTheme = null;
    target.mBtnReaderSetting = null;
    target.mBtnListenerBook = null;
    target.mBtnCatalogue = null;
    target.mLayoutBottom = null;
    target.mLayout = null;
    target.mBtnClearAd = null;
    target.mTvShare = null;
    target.mTvProgress = null;
    target.mBtnAutoRead = null;

    // The listeners close over the screen, so each one is removed from its view before the saved
    // reference is dropped. Otherwise a view that outlives the binding would still reach the
    // screen.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivModeView.setOnClickListener(null);
    ivModeView = null;
    ivAddMarksView.setOnClickListener(null);
    ivAddMarksView = null;
    btnPreArticeView.setOnClickListener(null);
    btnPreArticeView = null;
    btnNextArticeView.setOnClickListener(null);
    btnNextArticeView = null;
    btnReaderThemeView.setOnClickListener(null);
    btnReaderThemeView = null;
    btnReaderSettingView.setOnClickListener(null);
    btnReaderSettingView = null;
    btnListenerBookView.setOnClickListener(null);
    btnListenerBookView = null;
    btnCatalogueView.setOnClickListener(null);
    btnCatalogueView = null;
    btnClearAdView.setOnClickListener(null);
    btnClearAdView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    btnAutoReadView.setOnClickListener(null);
    btnAutoReadView = null;
  }
}
