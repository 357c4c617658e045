package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * A view binding class for the layout dialog_button_content.xml.
 */
public final class DialogButtonContentBinding implements ViewBinding {
    /**
     * Holds the inflated root; getRoot hands back this same view, so the binding and the root
     * share one lifetime.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view com.pellebex.pellebex.databinding.DialogButtonContentBinding.cancleBut of the layout dialog_button_content.xml.
     */
    @NonNull
    public final Button cancleBut;

    /**
     * The view com.pellebex.pellebex.databinding.DialogButtonContentBinding.dialogContent of the layout dialog_button_content.xml.
     */
    @NonNull
    public final TextView dialogContent;

    /**
     * The view com.pellebex.pellebex.databinding.DialogButtonContentBinding.sureBut of the layout dialog_button_content.xml.
     */
    @NonNull
    public final Button sureBut;

    /**
     * Private so instances come only from bind, which has already checked that all three views
     * exist.
     */
    private DialogButtonContentBinding(@NonNull LinearLayout rootView, @NonNull Button cancleBut,
            @NonNull TextView dialogContent, @NonNull Button sureBut) {
        this.rootView = rootView;
        this.cancleBut = cancleBut;
        this.dialogContent = dialogContent;
        this.sureBut = sureBut;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link DialogButtonContentBinding } from a {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new view binding object
     */
    @NonNull
    public static DialogButtonContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link DialogButtonContentBinding } from a {@link LayoutInflater} and toggles its parent's attachment
     * to it.
     *
     * @param inflater the layout inflater
     * @param parent the parent to inflate the view after attachment.
     * @param attachToParent to toggle the parent's attachment.
     * @return a new view binding object with the given parent attached.
     */
    @NonNull
    public static DialogButtonContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while false keeps it from
        // attaching, so the returned view is always the layout root.
        @NonNull View rootView = inflater.inflate(R.layout.dialog_button_content, parent, false);
        // When attachToParent is true, parent must be non-null, or this addView call throws.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds a {@link DialogButtonContentBinding } from a view with R.layout.dialog_button_content as
     * the root.
     *
     * @param rootView the rootView of the dialog_button_content.xml layout
     * @return a new view binding object bound to the provided view
     * @throws NullPointerException if the view is null
     * @throws NullPointerException if any of the views within the inflated layout cannot be matched
     * by ID
     */
    @NonNull
    public static DialogButtonContentBinding bind(@NonNull View rootView) {
        String id;
        // Lookups run in field order and the first missing view ends the block, so only one
        // missing ID is ever reported.
        missingId: {
            // Missing required view with ID: R.id.cancle_but
            Button cancleBut = rootView.findViewById(R.id.cancle_but);
            if (cancleBut == null) {
                // The message names the field, not the resource, e.g. "Missing required view with
                // ID: cancleBut" for R.id.cancle_but.
                id = "cancleBut";
                break missingId;
            }
            // Missing required view with ID: R.id.dialog_content
            TextView dialogContent = rootView.findViewById(R.id.dialog_content);
            if (dialogContent == null) {
                id = "dialogContent";
                break missingId;
            }
            // Missing required view with ID: R.id.sure_but
            Button sureBut = rootView.findViewById(R.id.sure_but);
            if (sureBut == null) {
                id = "sureBut";
                break missingId;
            }
            // The root of dialog_button_content must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new DialogButtonContentBinding((LinearLayout) rootView, cancleBut, dialogContent, sureBut);
        }
        // Reached only through a break, so id is always set here.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
