/*
 * Binds a SortListDialog's list view from the given root and clears it again on unbind. There are
 * no click bindings, so unbind only resets that one field and rejects a repeated call.
 */
package com.pellebex.pellebex.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class SortListDialog_ViewBinding implements Unbinder {
  private SortListDialog target;

  public SortListDialog_ViewBinding(SortListDialog target, View view) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    SortListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
