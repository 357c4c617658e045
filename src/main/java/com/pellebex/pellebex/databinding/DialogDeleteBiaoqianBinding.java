package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * A view binding class for the layout dialog_delete_biaoqian.xml.
 */
public final class DialogDeleteBiaoqianBinding implements ViewBinding {
    /**
     * Root of dialog_delete_biaoqian; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDeleteBiaoqianBinding.tvCancle of the layout dialog_delete_biaoqian.xml.
     */
    @NonNull
    public final TextView tvCancle;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDeleteBiaoqianBinding.tvConfirm of the layout dialog_delete_biaoqian.xml.
     */
    @NonNull
    public final TextView tvConfirm;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDeleteBiaoqianBinding.tvContent of the layout dialog_delete_biaoqian.xml.
     */
    @NonNull
    public final TextView tvContent;

    /**
     * Private; only bind calls this, with views already checked for null.
     */
    private DialogDeleteBiaoqianBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
            @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvCancle = tvCancle;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link DialogDeleteBiaoqianBinding } from a {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new view binding object
     */
    @NonNull
    public static DialogDeleteBiaoqianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link DialogDeleteBiaoqianBinding } from a {@link LayoutInflater} and toggles its parent's attachment
     * to it.
     *
     * @param inflater the layout inflater
     * @param parent the parent to inflate the view after attachment.
     * @param attachToParent to toggle the parent's attachment.
     * @return a new view binding object with the given parent attached.
     */
    @NonNull
    public static DialogDeleteBiaoqianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent for layout params without attaching, so rootView is always the
        // layout root.
        @NonNull View rootView = inflater.inflate(R.layout.dialog_delete_biaoqian, parent, false);
        // A null parent here throws at addView.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds a {@link DialogDeleteBiaoqianBinding } from a view with R.layout.dialog_delete_biaoqian.xml as
     * the root.
     *
     * @param rootView the rootView of the dialog_delete_biaoqian.xml layout
     * @return a new view binding object bound to the provided view
     * @throws NullPointerException if the view is null
     * @throws NullPointerException if any of the views within the inflated layout cannot be matched
     * by ID
     */
    @NonNull
    public static DialogDeleteBiaoqianBinding bind(@NonNull View rootView) {
        String id;
        // Same tv_cancle, tv_confirm, tv_content order as in the other delete dialog; only the
        // first missing view is reported.
        missingId: {
            // Missing required view with ID: R.id.tv_cancle
            TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
            if (tvCancle == null) {
                // The message carries the field name, e.g. tvCancle, not tv_cancle.
                id = "tvCancle";
                break missingId;
            }
            // Missing required view with ID: R.id.tv_confirm
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                id = "tvConfirm";
                break missingId;
            }
            // Missing required view with ID: R.id.tv_content
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                id = "tvContent";
                break missingId;
            }
            // The layout root must be a LinearLayout for this cast.
            return new DialogDeleteBiaoqianBinding((LinearLayout) rootView, tvCancle, tvConfirm, tvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
