package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * A view binding class for the layout dialog_download.xml.
 */
public final class DialogDownloadBinding implements ViewBinding {
    /**
     * Root of dialog_download, an AutoLinearLayout returned as-is by getRoot.
     */
    @NonNull
    private final AutoLinearLayout rootView;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDownloadBinding.progressbar of the layout dialog_download.xml.
     */
    @NonNull
    public final ProgressBar progressbar;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDownloadBinding.sizeLayout of the layout dialog_download.xml.
     */
    @NonNull
    public final AutoLinearLayout sizeLayout;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDownloadBinding.tvHint of the layout dialog_download.xml.
     */
    @NonNull
    public final TextView tvHint;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDownloadBinding.tvLoadSize of the layout dialog_download.xml.
     */
    @NonNull
    public final TextView tvLoadSize;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDownloadBinding.tvMaxSize of the layout dialog_download.xml.
     */
    @NonNull
    public final TextView tvMaxSize;

    /**
     * Private; reached only through bind once all five views are present.
     */
    private DialogDownloadBinding(@NonNull AutoLinearLayout rootView, @NonNull ProgressBar progressbar,
            @NonNull AutoLinearLayout sizeLayout, @NonNull TextView tvHint, @NonNull TextView tvLoadSize,
            @NonNull TextView tvMaxSize) {
        this.rootView = rootView;
        this.progressbar = progressbar;
        this.sizeLayout = sizeLayout;
        this.tvHint = tvHint;
        this.tvLoadSize = tvLoadSize;
        this.tvMaxSize = tvMaxSize;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link DialogDownloadBinding } from a {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new view binding object
     */
    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link DialogDownloadBinding } from a {@link LayoutInflater} and toggles its parent's attachment
     * to it.
     *
     * @param inflater the layout inflater
     * @param parent the parent to inflate the view after attachment.
     * @param attachToParent to toggle the parent's attachment.
     * @return a new view binding object with the given parent attached.
     */
    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent provides layout params only; attaching is handled below, so rootView is the
        // layout root.
        @NonNull View rootView = inflater.inflate(R.layout.dialog_download, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds a {@link DialogDownloadBinding } from a view with R.layout.dialog_download.xml as
     * the root.
     *
     * @param rootView the rootView of the dialog_download.xml layout
     * @return a new view binding object bound to the provided view
     * @throws NullPointerException if the view is null
     * @throws NullPointerException if any of the views within the inflated layout cannot be matched
     * by ID
     */
    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        String id;
        // Checks progressbar, sizeLayout, tvHint, tvLoadSize, then tvMaxSize; the first null is
        // reported, and the rest go unchecked.
        missingId: {
            // Missing required view with ID: R.id.progressbar
            ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
            if (progressbar == null) {
                // The field and the resource share the name progressbar here, unlike progress_bar
                // in the APK dialog.
                id = "progressbar";
                break missingId;
            }
            // Missing required view with ID: R.id.sizeLayout
            AutoLinearLayout sizeLayout = rootView.findViewById(R.id.sizeLayout);
            if (sizeLayout == null) {
                id = "sizeLayout";
                break missingId;
            }
            // Missing required view with ID: R.id.tvHint
            TextView tvHint = rootView.findViewById(R.id.tvHint);
            if (tvHint == null) {
                id = "tvHint";
                break missingId;
            }
            // Missing required view with ID: R.id.tvLoadSize
            TextView tvLoadSize = rootView.findViewById(R.id.tvLoadSize);
            if (tvLoadSize == null) {
                id = "tvLoadSize";
                break missingId;
            }
            // Missing required view with ID: R.id.tvMaxSize
            TextView tvMaxSize = rootView.findViewById(R.id.tvMaxSize);
            if (tvMaxSize == null) {
                id = "tvMaxSize";
                break missingId;
            }
            // The root must be an AutoLinearLayout or the cast throws ClassCastException.
            return new DialogDownloadBinding((AutoLinearLayout) rootView, progressbar, sizeLayout, tvHint, tvLoadSize,
                    tvMaxSize);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
