package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * A view binding class for the layout dialog_filter.xml.
 */
public final class DialogFilterBinding implements ViewBinding {
    /**
     * Root of dialog_filter; getRoot returns this LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view com.pellebex.pellebex.databinding.DialogFilterBinding.btnConfirm of the layout dialog_filter.xml.
     */
    @NonNull
    public final Button btnConfirm;

    /**
     * The view com.pellebex.pellebex.databinding.DialogFilterBinding.cbFilter1 of the layout dialog_filter.xml.
     */
    @NonNull
    public final CheckBox cbFilter1;

    /**
     * The view com.pellebex.pellebex.databinding.DialogFilterBinding.cbFilter2 of the layout dialog_filter.xml.
     */
    @NonNull
    public final CheckBox cbFilter2;

    /**
     * The view com.pellebex.pellebex.databinding.DialogFilterBinding.llFilter of the layout dialog_filter.xml.
     */
    @NonNull
    public final LinearLayout llFilter;

    /**
     * The view com.pellebex.pellebex.databinding.DialogFilterBinding.tvTips of the layout dialog_filter.xml.
     */
    @NonNull
    public final TextView tvTips;

    /**
     * The view com.pellebex.pellebex.databinding.DialogFilterBinding.tvTitle of the layout dialog_filter.xml.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind passes all six views after checking each for null.
     */
    private DialogFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull CheckBox cbFilter1, @NonNull CheckBox cbFilter2, @NonNull LinearLayout llFilter,
            @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cbFilter1 = cbFilter1;
        this.cbFilter2 = cbFilter2;
        this.llFilter = llFilter;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link DialogFilterBinding } from a {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new view binding object
     */
    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link DialogFilterBinding } from a {@link LayoutInflater} and toggles its parent's attachment
     * to it.
     *
     * @param inflater the layout inflater
     * @param parent the parent to inflate the view after attachment.
     * @param attachToParent to toggle the parent's attachment.
     * @return a new view binding object with the given parent attached.
     */
    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent for layout params without attaching; attachment happens only
        // through the addView below.
        @NonNull View rootView = inflater.inflate(R.layout.dialog_filter, parent, false);
        // A null parent here makes addView throw.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds a {@link DialogFilterBinding } from a view with R.layout.dialog_filter.xml as
     * the root.
     *
     * @param rootView the rootView of the dialog_filter.xml layout
     * @return a new view binding object bound to the provided view
     * @throws NullPointerException if the view is null
     * @throws NullPointerException if any of the views within the inflated layout cannot be matched
     * by ID
     */
    @NonNull
    public static DialogFilterBinding bind(@NonNull View rootView) {
        String id;
        // Six lookups in field order; the first missing view ends the block and is the only one
        // named.
        missingId: {
            // Missing required view with ID: R.id.btn_confirm
            Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
            if (btnConfirm == null) {
                id = "btnConfirm";
                break missingId;
            }
            // Missing required view with ID: R.id.cb_filter1
            CheckBox cbFilter1 = rootView.findViewById(R.id.cb_filter1);
            if (cbFilter1 == null) {
                // Reports the field name, e.g. cbFilter1 for R.id.cb_filter1.
                id = "cbFilter1";
                break missingId;
            }
            // Missing required view with ID: R.id.cb_filter2
            CheckBox cbFilter2 = rootView.findViewById(R.id.cb_filter2);
            if (cbFilter2 == null) {
                id = "cbFilter2";
                break missingId;
            }
            // Missing required view with ID: R.id.ll_filter
            LinearLayout llFilter = rootView.findViewById(R.id.ll_filter);
            if (llFilter == null) {
                id = "llFilter";
                break missingId;
            }
            // Missing required view with ID: R.id.tv_tips
            TextView tvTips = rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                id = "tvTips";
                break missingId;
            }
            // Missing required view with ID: R.id.tv_title
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                id = "tvTitle";
                break missingId;
            }
            // The root must be a LinearLayout; llFilter is a separate LinearLayout inside it.
            return new DialogFilterBinding((LinearLayout) rootView, btnConfirm, cbFilter1, cbFilter2, llFilter, tvTips,
                    tvTitle);
        }
        // id holds the name set by whichever check broke out.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
