/*
 * Binds the points-record holder's record, content and date text views to the views with those ids
 * in a row, and nulls them again on unbind. A lookup fails with an error naming the field when its
 * view is missing or is not a TextView.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class MyJiFenRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyJiFenRecordAdapter.ViewHolder target;

  public MyJiFenRecordAdapter$ViewHolder_ViewBinding(MyJiFenRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    MyJiFenRecordAdapter.ViewHolder target = this.target;
    // Nulling target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.record = null;
    target.content = null;
    target.date = null;
  }
}
