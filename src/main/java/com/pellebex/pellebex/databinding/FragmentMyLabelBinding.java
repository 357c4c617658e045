/*
 * Binds the fragment_my_label layout, whose root is a RelativeLayout, to two buttons and a
 * FlexboxLayout from the Google flexbox library. Both inflate methods create the tree detached and
 * call bind, which finds btn_next, btn_pre and flexboxLayout in that order, throws a
 * NullPointerException naming the first absent one, and only after all three are found casts the
 * root and constructs the binding.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.pellebex.pellebex.R;

public final class FragmentMyLabelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnPre;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    /**
     * btnNext and btnPre are both Buttons, so passing them in the wrong order would still compile
     * but swap the two fields.
     */
    private FragmentMyLabelBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
            @NonNull Button btnPre, @NonNull FlexboxLayout flexboxLayout) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPre = btnPre;
        this.flexboxLayout = flexboxLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the return value for bind; attaching, when asked,
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyLabelBinding bind(@NonNull View rootView) {
        // Views are looked up in order; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "btnNext";
            Button btnNext = rootView.findViewById(R.id.btn_next);
            if (btnNext == null) {
                break missingId;
            }

            missingId = "btnPre";
            Button btnPre = rootView.findViewById(R.id.btn_pre);
            if (btnPre == null) {
                break missingId;
            }

            missingId = "flexboxLayout";
            // Must be a FlexboxLayout; a view of another class under this id throws
            // ClassCastException here.
            FlexboxLayout flexboxLayout = rootView.findViewById(R.id.flexboxLayout);
            if (flexboxLayout == null) {
                break missingId;
            }

            return new FragmentMyLabelBinding((RelativeLayout) rootView, btnNext, btnPre,
                    flexboxLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
