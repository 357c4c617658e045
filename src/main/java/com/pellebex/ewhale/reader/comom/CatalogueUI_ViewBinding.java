/*
 * Finds CatalogueUI's back image, tab radio group and content frame by id, and sends clicks on the
 * back image to the target's no-argument onViewClicked. The constructor must run once before those
 * fields are used. unbind clears the three fields and the one listener, and a second unbind
 * throws.
 */
package com.pellebex.ewhale.reader.comom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pellebex.pellebex.R;

/**
 * Butter Knife binder for CatalogueUI: fills its view fields and routes the listed clicks to onViewClicked.
 */
public class CatalogueUI_ViewBinding implements Unbinder {
  private CatalogueUI target;

  /**
   * Kept only so unbind can detach the click listener from this same view later.
   */
  private View ivBackView;

  /**
   * Searches the activity's whole decor view, so the layout must already be set with
   * setContentView.
   */
  public CatalogueUI_ViewBinding(CatalogueUI target) {
    this(target, target.getWindow().getDecorView());
  }

  public CatalogueUI_ViewBinding(final CatalogueUI target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is absent, instead of leaving mIvBack null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a quick second tap, so one press runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'mRgTab'", RadioGroup.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CatalogueUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRgTab = null;
    target.mFlContent = null;

    // Removing the listener ends the view's hold on target through the anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
