/*
 * Binds and releases the icon, name and description views of a category cell holder; the
 * description comes from the view with id sub. unbind nulls those fields and throws if it is
 * called a second time.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class BookcaseCatagoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BookcaseCatagoryAdapter.ViewHolder target;

    public BookcaseCatagoryAdapter$ViewHolder_ViewBinding(BookcaseCatagoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.sub, "field 'desc'", TextView.class);
    }

    @Override
    public void unbind() {
        BookcaseCatagoryAdapter.ViewHolder target = this.target;
        // A null target marks a binding that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.name = null;
        target.desc = null;
    }
}
