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
 * A view binding class for the layout dialog_deleete_shudan.xml.
 */
public final class DialogDeleeteShudanBinding implements ViewBinding {
    /**
     * Root of dialog_deleete_shudan; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDeleeteShudanBinding.tvCancle of the layout dialog_deleete_shudan.xml.
     */
    @NonNull
    public final TextView tvCancle;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDeleeteShudanBinding.tvConfirm of the layout dialog_deleete_shudan.xml.
     */
    @NonNull
    public final TextView tvConfirm;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDeleeteShudanBinding.tvContent of the layout dialog_deleete_shudan.xml.
     */
    @NonNull
    public final TextView tvContent;

    /**
     * Private; bind supplies all three text views after its null checks.
     */
    private DialogDeleeteShudanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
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
     * Inflates a {@link DialogDeleeteShudanBinding } from a {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new view binding object
     */
    @NonNull
    public static DialogDeleeteShudanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link DialogDeleeteShudanBinding } from a {@link LayoutInflater} and toggles its parent's attachment
     * to it.
     *
     * @param inflater the layout inflater
     * @param parent the parent to inflate the view after attachment.
     * @param attachToParent to toggle the parent's attachment.
     * @return a new view binding object with the given parent attached.
     */
    @NonNull
    public static DialogDeleeteShudanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent gives layout params only; attaching is done explicitly below so the returned view
        // stays the inflated root.
        @NonNull View rootView = inflater.inflate(R.layout.dialog_deleete_shudan, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds a {@link DialogDeleeteShudanBinding } from a view with R.layout.dialog_deleete_shudan.xml as
     * the root.
     *
     * @param rootView the rootView of the dialog_deleete_shudan.xml layout
     * @return a new view binding object bound to the provided view
     * @throws NullPointerException if the view is null
     * @throws NullPointerException if any of the views within the inflated layout cannot be matched
     * by ID
     */
    @NonNull
    public static DialogDeleeteShudanBinding bind(@NonNull View rootView) {
        String id;
        // Lookups run in order tv_cancle, tv_confirm, tv_content; the first miss stops the search.
        missingId: {
            // Missing required view with ID: R.id.tv_cancle
            TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
            if (tvCancle == null) {
                // Reports the field name, e.g. "Missing required view with ID: tvCancle".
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
            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new DialogDeleeteShudanBinding((LinearLayout) rootView, tvCancle, tvConfirm, tvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
