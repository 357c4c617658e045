package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * A view binding class for the layout dialog_create_topic.xml.
 */
public final class DialogCreateTopicBinding implements ViewBinding {
    /**
     * Root of dialog_create_topic; getRoot returns this view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view com.pellebex.pellebex.databinding.DialogCreateTopicBinding.btnConfirm of the layout dialog_create_topic.xml.
     */
    @NonNull
    public final Button btnConfirm;

    /**
     * The view com.pellebex.pellebex.databinding.DialogCreateTopicBinding.etContent of the layout dialog_create_topic.xml.
     */
    @NonNull
    public final EditText etContent;

    /**
     * The view com.pellebex.pellebex.databinding.DialogCreateTopicBinding.etName of the layout dialog_create_topic.xml.
     */
    @NonNull
    public final EditText etName;

    /**
     * The view com.pellebex.pellebex.databinding.DialogCreateTopicBinding.tvTitle of the layout dialog_create_topic.xml.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; reached only from bind once all four views have been found.
     */
    private DialogCreateTopicBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull EditText etContent, @NonNull EditText etName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etContent = etContent;
        this.etName = etName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link DialogCreateTopicBinding } from a {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new view binding object
     */
    @NonNull
    public static DialogCreateTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link DialogCreateTopicBinding } from a {@link LayoutInflater} and toggles its parent's attachment
     * to it.
     *
     * @param inflater the layout inflater
     * @param parent the parent to inflate the view after attachment.
     * @param attachToParent to toggle the parent's attachment.
     * @return a new view binding object with the given parent attached.
     */
    @NonNull
    public static DialogCreateTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent for layout params only; false stops the inflater from attaching, so
        // rootView is always the layout root.
        @NonNull View rootView = inflater.inflate(R.layout.dialog_create_topic, parent, false);
        // Requires a non-null parent when true, or addView throws.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds a {@link DialogCreateTopicBinding } from a view with R.layout.dialog_create_topic.xml as
     * the root.
     *
     * @param rootView the rootView of the dialog_create_topic.xml layout
     * @return a new view binding object bound to the provided view
     * @throws NullPointerException if the view is null
     * @throws NullPointerException if any of the views within the inflated layout cannot be matched
     * by ID
     */
    @NonNull
    public static DialogCreateTopicBinding bind(@NonNull View rootView) {
        String id;
        // Checks btn_confirm, etContent, etName, then tv_title; the first absent one is the only
        // one named in the error.
        missingId: {
            // Missing required view with ID: R.id.btn_confirm
            Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
            if (btnConfirm == null) {
                // The error uses the field name, e.g. btnConfirm for R.id.btn_confirm.
                id = "btnConfirm";
                break missingId;
            }
            // Missing required view with ID: R.id.etContent
            EditText etContent = rootView.findViewById(R.id.etContent);
            if (etContent == null) {
                id = "etContent";
                break missingId;
            }
            // Missing required view with ID: R.id.etName
            EditText etName = rootView.findViewById(R.id.etName);
            if (etName == null) {
                id = "etName";
                break missingId;
            }
            // Missing required view with ID: R.id.tv_title
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                id = "tvTitle";
                break missingId;
            }
            // The layout root must be a LinearLayout for this cast to succeed.
            return new DialogCreateTopicBinding((LinearLayout) rootView, btnConfirm, etContent, etName, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
