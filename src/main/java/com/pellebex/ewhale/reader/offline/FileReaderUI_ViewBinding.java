/*
 * Finds the reading screen's page view, advertising container, title bar, bottom toolbar, seek bar
 * and buttons inside a root view, stores each one in a field of a FileReaderUI, and sends clicks
 * on eleven of them to that screen's one onViewClicked(View) method. All lookups happen in the
 * constructor, so every id it names must exist in the inflated layout with a matching widget type,
 * or construction throws. unbind() reverses this once: it nulls the screen's fields, then removes
 * each click listener through the references this object keeps for itself.
 */
package com.pellebex.ewhale.reader.offline;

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

public class FileReaderUI_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled. unbind() sets this to null, and that null is how a second
   * unbind() call is detected.
   */
  private FileReaderUI target;

  /**
   * Separate references to each clickable view. unbind() nulls the matching fields on the target
   * first, so it needs these to reach the views and remove their listeners.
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
  private View btnAutoReadView;

  /**
   * Searches from the window's decor view, so this works only after the screen's content layout
   * has been set. Before that, the required lookups find nothing and throw.
   */
  public FileReaderUI_ViewBinding(FileReaderUI target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException if an id is missing, with the description string
   * naming the field. castView throws if the view is not of the requested class. Renaming an id or
   * changing a widget's type in the layout therefore breaks this constructor at run time.
   */
  public FileReaderUI_ViewBinding(final FileReaderUI target, View source) {
    this.target = target;

    View view;
    target.mPageView = Utils.findRequiredViewAsType(source, R.id.pageView, "field 'mPageView'", PageView.class);
    target.mLayoutAdvertising = Utils.findRequiredViewAsType(source, R.id.layoutAdvertising, "field 'mLayoutAdvertising'", GuangGaoLayout.class);
    // Clickable views are first found as plain Views. The same object is then cast into the typed
    // field, saved for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener ignores a click that arrives while the previous debounced click is
    // still pending, so a fast double tap reaches onViewClicked once. Every button passes its own
    // view to the same handler. The listener holds the screen until unbind() removes it.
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
    // The seek bar, title text and layout containers are only stored; this class attaches no
    // listener to them.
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
    // mTvShare and mTvProgress are only looked up here. No click listener is set on them, so
    // unbind() has nothing to detach for them.
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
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
    // The target is copied to a local and the field is cleared before any other step. A repeated
    // call therefore fails at once with IllegalStateException instead of calling
    // setOnClickListener on views already dropped.
    FileReaderUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code on the screen that reads these fields gets null.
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

    // Each anonymous listener captured the screen. Setting the listener to null breaks the link
    // from view to screen, and then this object's own reference is dropped.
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
    btnAutoReadView.setOnClickListener(null);
    btnAutoReadView = null;
  }
}
