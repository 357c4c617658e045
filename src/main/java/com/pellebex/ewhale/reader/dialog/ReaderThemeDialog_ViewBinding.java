/*
 * Finds ReaderThemeDialog's three seek bars and twelve clickable views by id. All twelve clicks go
 * to one onViewClicked(View), which must tell them apart by the view passed in: the system button,
 * five background swatches, and minus and plus pairs for brightness, font size and spacing. The
 * seek bars get no listener here. unbind nulls the fifteen fields and removes the twelve
 * listeners, and may run only once.
 */
package com.pellebex.ewhale.reader.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pellebex.pellebex.R;

/**
 * Butter Knife binder for ReaderThemeDialog: fills its view fields and routes the listed clicks to onViewClicked.
 */
public class ReaderThemeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as its already-cleared flag.
   */
  private ReaderThemeDialog target;

  /**
   * One field per clickable view, kept only so unbind can remove exactly the listeners set in the
   * constructor.
   */
  private View btnSystemView;
  private View background1View;
  private View background2View;
  private View background3View;
  private View background4View;
  private View background5View;
  private View ivSubBrightView;
  private View ivAddBrightView;
  private View ivSubFontSizeView;
  private View ivAddFontSizeView;
  private View ivSubSpaceView;
  private View ivAddSpaceView;

  /**
   * source must be the dialog's inflated content. Each id is looked up inside it, and a missing
   * one throws at once, before any later field is set.
   */
  public ReaderThemeDialog_ViewBinding(final ReaderThemeDialog target, View source) {
    this.target = target;

    View view;
    // The seek bars are only found and checked for type; their change handling belongs to the
    // dialog.
    target.mSeekbarBright = Utils.findRequiredViewAsType(source, R.id.seekbar_bright, "field 'mSeekbarBright'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_system, "field 'mBtnSystem' and method 'onViewClicked'");
    target.mBtnSystem = Utils.castView(view, R.id.btn_system, "field 'mBtnSystem'", Button.class);
    btnSystemView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // on a plus or minus button counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSeekbarFontSize = Utils.findRequiredViewAsType(source, R.id.seekbar_font_size, "field 'mSeekbarFontSize'", SeekBar.class);
    target.mSeekbarSpace = Utils.findRequiredViewAsType(source, R.id.seekbar_space, "field 'mSeekbarSpace'", SeekBar.class);
    // The five swatches share the handler; the view passed in, not a separate method, tells it
    // which background was picked.
    view = Utils.findRequiredView(source, R.id.background1, "field 'mBackground1' and method 'onViewClicked'");
    target.mBackground1 = Utils.castView(view, R.id.background1, "field 'mBackground1'", ImageView.class);
    background1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.background2, "field 'mBackground2' and method 'onViewClicked'");
    target.mBackground2 = Utils.castView(view, R.id.background2, "field 'mBackground2'", ImageView.class);
    background2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.background3, "field 'mBackground3' and method 'onViewClicked'");
    target.mBackground3 = Utils.castView(view, R.id.background3, "field 'mBackground3'", ImageView.class);
    background3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.background4, "field 'mBackground4' and method 'onViewClicked'");
    target.mBackground4 = Utils.castView(view, R.id.background4, "field 'mBackground4'", ImageView.class);
    background4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.background5, "field 'mBackground5' and method 'onViewClicked'");
    target.mBackground5 = Utils.castView(view, R.id.background5, "field 'mBackground5'", ImageView.class);
    background5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Brightness minus and plus are checked to be ImageViews, so a different widget type at this
    // id in the layout throws.
    view = Utils.findRequiredView(source, R.id.iv_sub_bright, "field 'mIvSubBright' and method 'onViewClicked'");
    target.mIvSubBright = Utils.castView(view, R.id.iv_sub_bright, "field 'mIvSubBright'", ImageView.class);
    ivSubBrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bright, "field 'mIvAddBright' and method 'onViewClicked'");
    target.mIvAddBright = Utils.castView(view, R.id.iv_add_bright, "field 'mIvAddBright'", ImageView.class);
    ivAddBrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for font size; the mSeekbarFontSize bar bound earlier has no click route.
    view = Utils.findRequiredView(source, R.id.iv_sub_font_size, "field 'mIvSubFontSize' and method 'onViewClicked'");
    target.mIvSubFontSize = Utils.castView(view, R.id.iv_sub_font_size, "field 'mIvSubFontSize'", ImageView.class);
    ivSubFontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_font_size, "field 'mIvAddFontSize' and method 'onViewClicked'");
    target.mIvAddFontSize = Utils.castView(view, R.id.iv_add_font_size, "field 'mIvAddFontSize'", ImageView.class);
    ivAddFontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spacing pair is bound last; it pairs with mSeekbarSpace the same way.
    view = Utils.findRequiredView(source, R.id.iv_sub_space, "field 'mIvSubSpace' and method 'onViewClicked'");
    target.mIvSubSpace = Utils.castView(view, R.id.iv_sub_space, "field 'mIvSubSpace'", ImageView.class);
    ivSubSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_space, "field 'mIvAddSpace' and method 'onViewClicked'");
    target.mIvAddSpace = Utils.castView(view, R.id.iv_add_space, "field 'mIvAddSpace'", ImageView.class);
    ivAddSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReaderThemeDialog target = this.target;
    // A second unbind throws here, before touching any view, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, dialog code that reads these fields sees null, so nothing in the dialog may use
    // them once unbind has run.
    target.mSeekbarBright = null;
    target.mBtnSystem = null;
    target.mSeekbarFontSize = null;
    target.mSeekbarSpace = null;
    target.mBackground1 = null;
    target.mBackground2 = null;
    target.mBackground3 = null;
    target.mBackground4 = null;
    target.mBackground5 = null;
    target.mIvSubBright = null;
    target.mIvAddBright = null;
    target.mIvSubFontSize = null;
    target.mIvAddFontSize = null;
    target.mIvSubSpace = null;
    target.mIvAddSpace = null;

    // Each anonymous listener holds target, so detaching them ends the views' hold on the dialog.
    btnSystemView.setOnClickListener(null);
    btnSystemView = null;
    background1View.setOnClickListener(null);
    background1View = null;
    background2View.setOnClickListener(null);
    background2View = null;
    background3View.setOnClickListener(null);
    background3View = null;
    background4View.setOnClickListener(null);
    background4View = null;
    background5View.setOnClickListener(null);
    background5View = null;
    ivSubBrightView.setOnClickListener(null);
    ivSubBrightView = null;
    ivAddBrightView.setOnClickListener(null);
    ivAddBrightView = null;
    ivSubFontSizeView.setOnClickListener(null);
    ivSubFontSizeView = null;
    ivAddFontSizeView.setOnClickListener(null);
    ivAddFontSizeView = null;
    ivSubSpaceView.setOnClickListener(null);
    ivSubSpaceView = null;
    ivAddSpaceView.setOnClickListener(null);
    ivAddSpaceView = null;
  }
}
