/*
 * Binds the item_guide layout, a FrameLayout root holding an image view and a ViewStub. The
 * inflate overloads build the tree and pass it to bind. bind resolves both children in order and
 * throws on the first one it cannot find.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iguideImg;

    /**
     * This field holds the ViewStub itself. After ViewStub.inflate() is called, the stub is
     * removed from the tree and replaced, so the inflated content must be reached through the View
     * that inflate() returns, not through this field.
     */
    @NonNull
    public final ViewStub noLoginLayout;

    private ItemGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView iguideImg,
                             @NonNull ViewStub noLoginLayout) {
        this.rootView = rootView;
        this.iguideImg = iguideImg;
        this.noLoginLayout = noLoginLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false for attaching. A true attachToParent with a null parent throws a
        // NullPointerException from addView.
        View root = inflater.inflate(R.layout.item_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing
        String missingId;
        // A failed lookup breaks out here with missingId naming the absent view.
        missingId:
        {
            missingId = "iguideImg";
            ImageView iguideImg = (ImageView) rootView.findViewById(R.id.iguide_img);
            if (iguideImg == null) {
                break missingId;
            }

            missingId = "noLoginLayout";
            // This lookup only succeeds while the stub is still in the tree. Binding a root whose
            // stub has already been inflated fails here and reports "noLoginLayout".
            ViewStub noLoginLayout = (ViewStub) rootView.findViewById(R.id.no_login_layout);
            if (noLoginLayout == null) {
                break missingId;
            }

            // The cast requires the root itself to be a FrameLayout.
            return new ItemGuideBinding((FrameLayout) rootView, iguideImg, noLoginLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
