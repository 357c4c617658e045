/*
 * Fills the three text views of a message row holder from its item view by id and nulls them on
 * unbind. The constructor must run first, and unbind works only once per binding.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class MyMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMsgAdapter.ViewHolder target;

  @UiThread
  public MyMsgAdapter$ViewHolder_ViewBinding(MyMsgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw at bind time if an id is missing or holds another view type, so the
    // holder never keeps a null field.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgAdapter.ViewHolder target = this.target;
    // The nulled target marks the bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.date = null;
    target.more = null;
  }
}
