/*
 * Binds the views of a cloud bookcase row into its holder's fields by resource id and later
 * releases them. The constructor fills all seven fields from the row view. unbind drops the holder
 * reference before nulling the fields, so it works only once.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class CloudBookcaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CloudBookcaseAdapter.ViewHolder target;

  public CloudBookcaseAdapter$ViewHolder_ViewBinding(CloudBookcaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row or the view is not the requested type,
    // and the quoted text names the field in that failure.
    target.mRadio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'mRadio'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'mSize'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CloudBookcaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadio = null;
    target.mIcon = null;
    target.mName = null;
    target.mSize = null;
    target.mDate = null;
    target.mIvShare = null;
    target.mContent = null;
  }
}
