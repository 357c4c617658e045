/*
 * Wraps the views of the activity_books layout in one object: its ConstraintLayout root and one
 * RecyclerView. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * the child by id and either builds the binding or throws naming the missing field, so every
 * binding returned has non-null views.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ActivityBooksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityBooksBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBooksBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so bind always receives the layout's own root; parent
        // still supplies layout params, and when attachToParent is true parent must be non-null
        // for addView below.
        View root = inflater.inflate(R.layout.activity_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBooksBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first so a failed lookup can report it.
        String missingId;
        missingId: {
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            return new ActivityBooksBinding((ConstraintLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
