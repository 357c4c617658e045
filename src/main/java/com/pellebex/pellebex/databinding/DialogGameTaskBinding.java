package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * A view binding class for the layout dialog_game_task.xml.
 */
public final class DialogGameTaskBinding implements ViewBinding {
    /**
     * Root of dialog_game_task; the layout exposes no child views, so this is the only field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; bind is the only caller.
     */
    private DialogGameTaskBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a {@link DialogGameTaskBinding } from a {@link LayoutInflater}.
     *
     * @param inflater the layout inflater
     * @return a new view binding object
     */
    @NonNull
    public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link DialogGameTaskBinding } from a {@link LayoutInflater} and toggles its parent's attachment
     * to it.
     *
     * @param inflater the layout inflater
     * @param parent the parent to inflate the view after attachment.
     * @param attachToParent to toggle the parent's attachment.
     * @return a new view binding object with the given parent attached.
     */
    @NonNull
    public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used for layout params only; attachment happens solely through the addView
        // below.
        @NonNull View rootView = inflater.inflate(R.layout.dialog_game_task, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds a {@link DialogGameTaskBinding } from a view with R.layout.dialog_game_task.xml as the
     * root.
     *
     * @param rootView the rootView of the dialog_game_task.xml layout
     * @return a new view binding object bound to the provided view
     * @throws NullPointerException if the view is null
     */
    @NonNull
    public static DialogGameTaskBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else would dereference rootView, so null is rejected here
        // by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new DialogGameTaskBinding((ConstraintLayout) rootView);
    }
}
