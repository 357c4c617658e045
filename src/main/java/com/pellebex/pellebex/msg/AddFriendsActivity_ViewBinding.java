/*
 * Binds the search input, list and delete views of AddFriendsActivity by resource id. Each lookup
 * throws if the view is absent or of the wrong type. unbind clears those fields and the target,
 * and a second unbind throws IllegalStateException.
 */
package com.pellebex.pellebex.msg;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.ui.PageListLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class AddFriendsActivity_ViewBinding<T extends AddFriendsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which doubles as the already-unbound check.
   */
  protected T target;

  @UiThread
  public AddFriendsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mInput'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", PageListLayout.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInput = null;
    target.mListView = null;
    target.mDelete = null;

    this.target = null;
  }
}
