package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * A view binding class for the layout dialog_buy_decoration.xml.
 */
public final class DialogBuyDecorationBinding implements ViewBinding {
    /**
     * Root view of dialog_buy_decoration; getRoot returns it unchanged.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The view com.pellebex.pellebex.databinding.DialogBuyDecorationBinding.flBuy of the layout dialog_buy_decoration.xml.
     */
    @NonNull
    public final FrameLayout flBuy;

    /**
     * The view com.pellebex.pellebex.databinding.DialogBuyDecorationBinding.ivDecoration of the layout dialog_buy_decoration.xml.
     */
    @NonNull
    public final ImageView ivDecoration;

    /**
     * The view com.pellebex.pellebex.databinding.DialogBuyDecorationBinding.tvDecorationTag of the layout dialog_buy_decoration.xml.
     */
    @NonNull
    public final TextView tvDecorationTag;

    /**
     * The view com.pellebex.pellebex.databinding.DialogBuyDecorationBinding.tvDecorationType of the layout dialog_buy_decoration.xml.
     */
    @NonNull
    public final TextView tvDecorationType;

    /**
     * The view com.pellebex.pellebex.databinding.DialogBuyDecorationBinding.tvDesc of the layout dialog_buy_decoration.xml.
     */
    @NonNull
    public final TextView tvDesc;

    /**
     * Private constructor; bind is the only path, and it guarantees every argument is non-null.
     */
    private DialogBuyDecorationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBuy,
            @NonNull ImageView ivDecoration, @NonNull TextView tvDecorationTag, @NonNull TextView tvDecorationType,
            @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.flBuy = flBuy;
        this.ivDecoration = ivDecoration;
        this.tvDecorationTag = tvDecorationTag;
        this.tvDecorationType = tvDecorationType;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link DialogBuyDecorationBinding } from a {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new view binding object
     */
    @NonNull
    public static DialogBuyDecorationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link DialogBuyDecorationBinding } from a {@link LayoutInflater} and toggles its parent's attachment
     * to it.
     *
     * @param inflater the layout inflater
     * @param parent the parent to inflate the view after attachment.
     * @param attachToParent to toggle the parent's attachment.
     * @return a new view binding object with the given parent attached.
     */
    @NonNull
    public static DialogBuyDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent for layout params but never attaches here; attaching is left to
        // the branch below, so the returned view is the layout root, not parent.
        @NonNull View rootView = inflater.inflate(R.layout.dialog_buy_decoration, parent, false);
        // attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds a {@link DialogBuyDecorationBinding } from a view with R.layout.dialog_buy_decoration.xml as
     * the root.
     *
     * @param rootView the rootView of the dialog_buy_decoration.xml layout
     * @return a new view binding object bound to the provided view
     * @throws NullPointerException if the view is null
     * @throws NullPointerException if any of the views within the inflated layout cannot be matched
     * by ID
     */
    @NonNull
    public static DialogBuyDecorationBinding bind(@NonNull View rootView) {
        String id;
        // The five lookups run in declaration order; the first one that returns null skips the
        // rest and goes to the throw.
        missingId: {
            // Missing required view with ID: R.id.flBuy
            FrameLayout flBuy = rootView.findViewById(R.id.flBuy);
            if (flBuy == null) {
                // The reported name is the field name; here it matches the resource ID flBuy.
                id = "flBuy";
                break missingId;
            }
            // Missing required view with ID: R.id.ivDecoration
            ImageView ivDecoration = rootView.findViewById(R.id.ivDecoration);
            if (ivDecoration == null) {
                id = "ivDecoration";
                break missingId;
            }
            // Missing required view with ID: R.id.tvDecorationTag
            TextView tvDecorationTag = rootView.findViewById(R.id.tvDecorationTag);
            if (tvDecorationTag == null) {
                id = "tvDecorationTag";
                break missingId;
            }
            // Missing required view with ID: R.id.tvDecorationType
            TextView tvDecorationType = rootView.findViewById(R.id.tvDecorationType);
            if (tvDecorationType == null) {
                id = "tvDecorationType";
                break missingId;
            }
            // Missing required view with ID: R.id.tvDesc
            TextView tvDesc = rootView.findViewById(R.id.tvDesc);
            if (tvDesc == null) {
                id = "tvDesc";
                break missingId;
            }
            // The root view itself must be a FrameLayout; any other root type fails this cast.
            return new DialogBuyDecorationBinding((FrameLayout) rootView, flBuy, ivDecoration, tvDecorationTag,
                    tvDecorationType, tvDesc);
        }
        // id was assigned by whichever check broke out, e.g. "Missing required view with ID:
        // tvDesc".
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
