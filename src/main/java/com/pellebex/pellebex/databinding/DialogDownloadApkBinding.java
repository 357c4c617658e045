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
 * A view binding class for the layout dialog_download_apk.xml.
 */
public final class DialogDownloadApkBinding implements ViewBinding {
    /**
     * Root of dialog_download_apk, typed as AutoLinearLayout; getRoot returns that type.
     */
    @NonNull
    private final AutoLinearLayout rootView;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDownloadApkBinding.progressBar of the layout dialog_download_apk.xml.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDownloadApkBinding.sizeLayout of the layout dialog_download_apk.xml.
     */
    @NonNull
    public final AutoLinearLayout sizeLayout;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDownloadApkBinding.tvDesc of the layout dialog_download_apk.xml.
     */
    @NonNull
    public final TextView tvDesc;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDownloadApkBinding.tvProgress of the layout dialog_download_apk.xml.
     */
    @NonNull
    public final TextView tvProgress;

    /**
     * The view com.pellebex.pellebex.databinding.DialogDownloadApkBinding.tvTotal of the layout dialog_download_apk.xml.
     */
    @NonNull
    public final TextView tvTotal;

    /**
     * Private; bind supplies all five views once each is found.
     */
    private DialogDownloadApkBinding(@NonNull AutoLinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull AutoLinearLayout sizeLayout, @NonNull TextView tvDesc, @NonNull TextView tvProgress,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.sizeLayout = sizeLayout;
        this.tvDesc = tvDesc;
        this.tvProgress = tvProgress;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link DialogDownloadApkBinding } from a {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new view binding object
     */
    @NonNull
    public static DialogDownloadApkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link DialogDownloadApkBinding } from a {@link LayoutInflater} and toggles its parent's attachment
     * to it.
     *
     * @param inflater the layout inflater
     * @param parent the parent to inflate the view after attachment.
     * @param attachToParent to toggle the parent's attachment.
     * @return a new view binding object with the given parent attached.
     */
    @NonNull
    public static DialogDownloadApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent for layout params but leaves attachment to the branch below, so the
        // returned view is the layout root.
        @NonNull View rootView = inflater.inflate(R.layout.dialog_download_apk, parent, false);
        // A null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds a {@link DialogDownloadApkBinding } from a view with R.layout.dialog_download_apk.xml as
     * the root.
     *
     * @param rootView the rootView of the dialog_download_apk.xml layout
     * @return a new view binding object bound to the provided view
     * @throws NullPointerException if the view is null
     * @throws NullPointerException if any of the views within the inflated layout cannot be matched
     * by ID
     */
    @NonNull
    public static DialogDownloadApkBinding bind(@NonNull View rootView) {
        String id;
        // Order is progress_bar, sizeLayout, tv_desc, tv_progress, tv_total; the first miss ends
        // the search.
        missingId: {
            // Missing required view with ID: R.id.progress_bar
            ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar == null) {
                // The error names the field progressBar, not the resource progress_bar.
                id = "progressBar";
                break missingId;
            }
            // Missing required view with ID: R.id.sizeLayout
            AutoLinearLayout sizeLayout = rootView.findViewById(R.id.sizeLayout);
            if (sizeLayout == null) {
                id = "sizeLayout";
                break missingId;
            }
            // Missing required view with ID: R.id.tv_desc
            TextView tvDesc = rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                id = "tvDesc";
                break missingId;
            }
            // Missing required view with ID: R.id.tv_progress
            TextView tvProgress = rootView.findViewById(R.id.tv_progress);
            if (tvProgress == null) {
                id = "tvProgress";
                break missingId;
            }
            // Missing required view with ID: R.id.tv_total
            TextView tvTotal = rootView.findViewById(R.id.tv_total);
            if (tvTotal == null) {
                id = "tvTotal";
                break missingId;
            }
            // Both the root and sizeLayout must be AutoLinearLayout; a different root type fails
            // this cast.
            return new DialogDownloadApkBinding((AutoLinearLayout) rootView, progressBar, sizeLayout, tvDesc, tvProgress, tvTotal);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
