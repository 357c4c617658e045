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
 * A view binding class for the layout dialog_delete_cloud.xml.
 */
public final class DialogDeleteCloudBinding implements ViewBinding {
    /**
     * Root of dialog_delete_cloud; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDeleteCloudBinding.tvDelete of the layout dialog_delete_cloud.xml.
     */
    @NonNull
    public final TextView tvDelete;

    /**
     * Private; bind passes tvDelete only after checking it for null.
     */
    private DialogDeleteCloudBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link DialogDeleteCloudBinding } from a {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new view binding object
     */
    @NonNull
    public static DialogDeleteCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link DialogDeleteCloudBinding } from a {@link LayoutInflater} and toggles its parent's attachment
     * to it.
     *
     * @param inflater the layout inflater
     * @param parent the parent to inflate the view after attachment.
     * @param attachToParent to toggle the parent's attachment.
     * @return a new view binding object with the given parent attached.
     */
    @NonNull
    public static DialogDeleteCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; attachment happens solely through the addView
        // below.
        @NonNull View rootView = inflater.inflate(R.layout.dialog_delete_cloud, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds a {@link DialogDeleteCloudBinding } from a view with R.layout.dialog_delete_cloud.xml as
     * the root.
     *
     * @param rootView the rootView of the dialog_delete_cloud.xml layout
     * @return a new view binding object bound to the provided view
     * @throws NullPointerException if the view is null
     * @throws NullPointerException if any of the views within the inflated layout cannot be matched
     * by ID
     */
    @NonNull
    public static DialogDeleteCloudBinding bind(@NonNull View rootView) {
        // Missing required view with ID: R.id.tv_delete
        TextView tvDelete = rootView.findViewById(R.id.tv_delete);
        // With one required view, this throws directly, with the message "Missing required view
        // with ID: tvDelete".
        if (tvDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvDelete"));
        }
        // The root must be a LinearLayout, or this cast fails.
        return new DialogDeleteCloudBinding((LinearLayout) rootView, tvDelete);
    }
}
