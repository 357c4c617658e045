/*
 * Binds the fragment_my_webcollet layout, rooted at a LinearLayout, to a search field, a
 * SmartRefreshLayout, an included page layout wrapped in LayoutPageBinding, a list and a back text
 * view. The inflate methods build the tree detached and hand it to bind, which checks the five ids
 * in order, throws a NullPointerException naming the first one absent, and otherwise casts the
 * root and stores every view in a final field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyWebcolletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    /**
     * A SmartRefreshLayout from the scwang refresh library; the view with id layout_refresh has to
     * be that class.
     */
    @NonNull
    public final SmartRefreshLayout layoutRefresh;

    /**
     * Holds the nested LayoutPageBinding, not a raw view, so the page layout's views are reached
     * through it.
     */
    @NonNull
    public final LayoutPageBinding llPage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBack;

    private FragmentMyWebcolletBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull SmartRefreshLayout layoutRefresh, @NonNull LayoutPageBinding llPage,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvBack) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.layoutRefresh = layoutRefresh;
        this.llPage = llPage;
        this.recyclerView = recyclerView;
        this.tvBack = tvBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyWebcolletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyWebcolletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root, not parent, is what bind receives;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_webcollet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyWebcolletBinding bind(@NonNull View rootView) {
        // Views are looked up in order; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "etSearch";
            EditText etSearch = rootView.findViewById(R.id.et_search);
            if (etSearch == null) {
                break missingId;
            }

            missingId = "layoutRefresh";
            SmartRefreshLayout layoutRefresh = rootView.findViewById(R.id.layout_refresh);
            if (layoutRefresh == null) {
                break missingId;
            }

            missingId = "llPage";
            View llPage = rootView.findViewById(R.id.llPage);
            if (llPage == null) {
                break missingId;
            }
            // Runs before recyclerView and tvBack are looked up, so any exception it raises ends
            // bind before those checks.
            LayoutPageBinding binding_llPage = LayoutPageBinding.bind(llPage);

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "tvBack";
            TextView tvBack = rootView.findViewById(R.id.tv_back);
            if (tvBack == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root must be a LinearLayout or this
            // cast throws ClassCastException.
            return new FragmentMyWebcolletBinding((LinearLayout) rootView, etSearch, layoutRefresh,
                    binding_llPage, recyclerView, tvBack);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
