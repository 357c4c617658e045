/*
 * Binds the item_gdt layout, a LinearLayout root holding a text view and a FrameLayout. The
 * inflate overloads create the view tree and delegate to bind. bind checks both children in order
 * and throws on the first one it cannot find. An instance stores only the three view references.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemGdtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a TextView, so the layout may use a Button here, since Button extends TextView;
     * only the TextView API is available through this field.
     */
    @NonNull
    public final TextView btnClearAd;

    /**
     * The FrameLayout is only referenced here; any content it shows must be added to it by the
     * calling code.
     */
    @NonNull
    public final FrameLayout flGdt;

    private ItemGdtBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClearAd,
                           @NonNull FrameLayout flGdt) {
        this.rootView = rootView;
        this.btnClearAd = btnClearAd;
        this.flGdt = flGdt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGdtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGdtBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false for attaching. A true attachToParent with a null parent ends in
        // a NullPointerException from addView.
        View root = inflater.inflate(R.layout.item_gdt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGdtBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing
        String missingId;
        // Once a lookup fails, the block is left with missingId naming that view, and no later
        // view is searched.
        missingId:
        {
            missingId = "btnClearAd";
            TextView btnClearAd = (TextView) rootView.findViewById(R.id.btnClearAd);
            if (btnClearAd == null) {
                break missingId;
            }

            missingId = "flGdt";
            FrameLayout flGdt = (FrameLayout) rootView.findViewById(R.id.flGdt);
            if (flGdt == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; binding a view of another type raises a
            // ClassCastException.
            return new ItemGdtBinding((LinearLayout) rootView, btnClearAd, flGdt);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
