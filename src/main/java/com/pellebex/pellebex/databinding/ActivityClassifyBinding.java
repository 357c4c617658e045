/*
 * Binds the activity_classify layout, a LinearLayout root with three buttons, a FrameLayout and a
 * HeadView, into final fields. inflate creates the tree and hands it to bind. bind resolves each
 * child by id in field order and throws naming the first missing field instead of returning a
 * partial binding.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityClassifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnMine;

    @NonNull
    public final Button btnPic;

    @NonNull
    public final Button btnTag;

    @NonNull
    public final FrameLayout flContent;

    /**
     * The head element in the layout must be a HeadView or a subclass for the typed lookup in bind
     * to succeed.
     */
    @NonNull
    public final HeadView head;

    private ActivityClassifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnMine,
                                    @NonNull Button btnPic, @NonNull Button btnTag,
                                    @NonNull FrameLayout flContent, @NonNull HeadView head) {
        this.rootView = rootView;
        this.btnMine = btnMine;
        this.btnPic = btnPic;
        this.btnTag = btnTag;
        this.flContent = flContent;
        this.head = head;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only affects layout params here; the view is added to it below only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClassifyBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first so a failed lookup can report it.
        String missingId;
        // Worked case: with btn_pic absent, btnMine is found, missingId becomes btnPic, the break
        // fires and the throw reports btnPic.
        missingId: {
            missingId = "btnMine";
            Button btnMine = rootView.findViewById(R.id.btn_mine);
            if (btnMine == null) {
                break missingId;
            }

            missingId = "btnPic";
            Button btnPic = rootView.findViewById(R.id.btn_pic);
            if (btnPic == null) {
                break missingId;
            }

            missingId = "btnTag";
            Button btnTag = rootView.findViewById(R.id.btn_tag);
            if (btnTag == null) {
                break missingId;
            }

            missingId = "flContent";
            FrameLayout flContent = rootView.findViewById(R.id.fl_content);
            if (flContent == null) {
                break missingId;
            }

            missingId = "head";
            HeadView head = rootView.findViewById(R.id.head);
            if (head == null) {
                break missingId;
            }

            // Requires the layout's root element to be a LinearLayout, otherwise the cast throws
            // ClassCastException.
            return new ActivityClassifyBinding((LinearLayout) rootView, btnMine, btnPic, btnTag,
                    flContent, head);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
