/*
 * Binds the activity_decorate_person layout, whose only referenced view is its ConstraintLayout
 * root. inflate builds the tree and passes it to bind, which checks for null and wraps the root
 * without any child lookups.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ActivityDecoratePersonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds only the root; there are no child fields to fill.
     */
    private ActivityDecoratePersonBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDecoratePersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDecoratePersonBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_decorate_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDecoratePersonBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this explicit check is the only validation, and
        // it turns a null argument into a NullPointerException that names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
        return new ActivityDecoratePersonBinding((ConstraintLayout) rootView);
    }
}
