/*
 * Wraps the item_fun layout, whose root is a RelativeLayout. The wrapper gives typed access to two
 * image views, a nested RelativeLayout and a title text view. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up the four children in order and throws on the first
 * one it cannot find, so an instance only exists when all four are present.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemFunBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances come only from bind, after every reference has been
     * checked for null.
     */
    private ItemFunBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
                           @NonNull ImageView ivLock, @NonNull RelativeLayout rlContent,
                           @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivLock = ivLock;
        this.rlContent = rlContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFunBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root carries no parent layout parameters and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFunBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater. When attachToParent is true, the root is
        // added by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_fun, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFunBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing
        String missingId;
        // A break from this labeled block carries control to the throw, with missingId holding the
        // last name assigned before the break.
        missingId:
        {
            missingId = "ivImage";
            // The resource ID is iv_image, but the error message would say "ivImage", the field
            // name, not the layout ID.
            ImageView ivImage = (ImageView) rootView.findViewById(R.id.iv_image);
            if (ivImage == null) {
                break missingId;
            }

            missingId = "ivLock";
            ImageView ivLock = (ImageView) rootView.findViewById(R.id.iv_lock);
            if (ivLock == null) {
                break missingId;
            }

            missingId = "rlContent";
            RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(R.id.rl_content);
            if (rlContent == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout. rlContent is a separate RelativeLayout
            // found inside it, not the root.
            return new ItemFunBinding((RelativeLayout) rootView, ivImage, ivLock, rlContent,
                    tvTitle);
        }
        // Only reachable by a break, so missingId is never unassigned here. For example, a missing
        // iv_lock yields "Missing required view with ID: ivLock".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
