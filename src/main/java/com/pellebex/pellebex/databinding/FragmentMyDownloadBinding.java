/*
 * Binds the fragment_my_download layout, rooted at a LinearLayout, to a search field, a search bar
 * container, a list, a back text view and an included page layout wrapped in its own
 * LayoutPageBinding. inflate builds the tree detached, optionally adds it to a parent, and passes
 * it to bind, which looks the views up in sequence and throws a NullPointerException naming the
 * first absent one.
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

public final class FragmentMyDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    /**
     * Holds a LayoutPageBinding rather than a view, so the views of the included page layout are
     * reached through this object.
     */
    @NonNull
    public final LayoutPageBinding llPage;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBack;

    private FragmentMyDownloadBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull LayoutPageBinding llPage, @NonNull LinearLayout llSearch,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvBack) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.llPage = llPage;
        this.llSearch = llSearch;
        this.recyclerView = recyclerView;
        this.tvBack = tvBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root that bind expects;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyDownloadBinding bind(@NonNull View rootView) {
        // Views are looked up in order; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "etSearch";
            EditText etSearch = rootView.findViewById(R.id.et_search);
            if (etSearch == null) {
                break missingId;
            }

            missingId = "llPage";
            View llPage = rootView.findViewById(R.id.llPage);
            if (llPage == null) {
                break missingId;
            }
            // This runs before the remaining lookups, so any exception it raises leaves bind
            // before llSearch, recyclerView or tvBack are checked.
            LayoutPageBinding binding_llPage = LayoutPageBinding.bind(llPage);

            missingId = "llSearch";
            LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
            if (llSearch == null) {
                break missingId;
            }

            missingId = "recyclerView";
            // The id here is the camelCase recyclerView, unlike the snake_case ids around it.
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "tvBack";
            TextView tvBack = rootView.findViewById(R.id.tv_back);
            if (tvBack == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException after all
            // lookups have passed.
            return new FragmentMyDownloadBinding((LinearLayout) rootView, etSearch, binding_llPage,
                    llSearch, recyclerView, tvBack);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
