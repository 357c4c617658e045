/*
 * Binds the item_grid_image layout, a LinearLayout root around a single ProportionImageView. Both
 * inflate overloads route through bind, which finds that one child or throws.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.ProportionImageView;

public final class ItemGridImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProportionImageView image;

    /**
     * The constructor is private, so an instance exists only after bind has found the image view.
     */
    private ItemGridImageBinding(@NonNull LinearLayout rootView, @NonNull ProportionImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false for attaching, and attaching is done by hand below. parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_grid_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridImageBinding bind(@NonNull View rootView) {
        // With only one required view, bind uses a plain null check instead of the labeled block.
        // The cast also fails if the view with this ID is not a ProportionImageView.
        ProportionImageView image = (ProportionImageView) rootView.findViewById(R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("image"));
        }

        // The root passed in must be a LinearLayout, or this cast throws a ClassCastException.
        return new ItemGridImageBinding((LinearLayout) rootView, image);
    }
}
