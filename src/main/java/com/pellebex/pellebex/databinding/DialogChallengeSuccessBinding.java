package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * A view binding class for the layout dialog_challenge_success.xml.
 */
public final class DialogChallengeSuccessBinding implements ViewBinding {
    /**
     * Root of dialog_challenge_success; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view com.pellebex.pellebex.databinding.DialogChallengeSuccessBinding.tvBack of the layout dialog_challenge_success.xml.
     */
    @NonNull
    public final TextView tvBack;

    /**
     * Only bind calls this, after confirming tvBack exists.
     */
    private DialogChallengeSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBack) {
        this.rootView = rootView;
        this.tvBack = tvBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link DialogChallengeSuccessBinding } from a {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new view binding object
     */
    @NonNull
    public static DialogChallengeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link DialogChallengeSuccessBinding } from a {@link LayoutInflater} and toggles its parent's attachment
     * to it.
     *
     * @param inflater the layout inflater
     * @param parent the parent to inflate the view after attachment.
     * @param attachToParent to toggle the parent's attachment.
     * @return a new view binding object with the given parent attached.
     */
    @NonNull
    public static DialogChallengeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attachment happens solely through the addView
        // below.
        @NonNull View rootView = inflater.inflate(R.layout.dialog_challenge_success, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds a {@link DialogChallengeSuccessBinding } from a view with R.layout.dialog_challenge_success.xml as
     * the root.
     *
     * @param rootView the rootView of the dialog_challenge_success.xml layout
     * @return a new view binding object bound to the provided view
     * @throws NullPointerException if the view is null
     * @throws NullPointerException if any of the views within the inflated layout cannot be matched
     * by ID
     */
    @NonNull
    public static DialogChallengeSuccessBinding bind(@NonNull View rootView) {
        // Missing required view with ID: R.id.tvBack
        TextView tvBack = rootView.findViewById(R.id.tvBack);
        // With a single required view, this throws directly instead of using a labelled block.
        if (tvBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvBack"));
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new DialogChallengeSuccessBinding((ConstraintLayout) rootView, tvBack);
    }
}
