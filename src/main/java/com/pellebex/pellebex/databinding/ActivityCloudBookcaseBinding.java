/*
 * Holds typed references to 17 views of the activity_cloud_bookcase layout under its
 * RelativeLayout root, including two MaterialCalendarView widgets, a SmartRefreshLayout and a
 * RecyclerView. Either inflate overload builds the tree and passes its root to bind. bind looks up
 * each child by id in field order and throws on the first one it cannot find. Because construction
 * happens only after every lookup, any binding returned holds non-null references that stay fixed
 * to that one view tree.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.pellebex.pellebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCloudBookcaseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as TextView despite its btn prefix, so btn_refresh may be any TextView, a Button
     * included, since Button extends TextView.
     */
    @NonNull
    public final TextView btnRefresh;

    /**
     * calendarViewBig and calendarViewSmall are separate MaterialCalendarView instances, each
     * found by its own id.
     */
    @NonNull
    public final MaterialCalendarView calendarViewBig;

    @NonNull
    public final MaterialCalendarView calendarViewSmall;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPre;

    @NonNull
    public final SmartRefreshLayout layoutRefresh;

    @NonNull
    public final LinearLayout llBig;

    /**
     * Typed FrameLayout, so the ll_empty element must be a FrameLayout or a subclass.
     */
    @NonNull
    public final FrameLayout llEmpty;

    @NonNull
    public final LinearLayout llMonth;

    @NonNull
    public final LinearLayout llSmall;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as plain View, so tv_line may be any view class and its lookup can fail only by being
     * absent.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvMonth;

    /**
     * Argument order must match the single call at the end of bind; parameters of the same type,
     * such as the four ImageViews, cannot be told apart by the compiler if swapped.
     */
    private ActivityCloudBookcaseBinding(@NonNull RelativeLayout rootView,
                                         @NonNull TextView btnRefresh,
                                         @NonNull MaterialCalendarView calendarViewBig,
                                         @NonNull MaterialCalendarView calendarViewSmall,
                                         @NonNull EditText etSearch, @NonNull ImageView ivBack,
                                         @NonNull ImageView ivExpand, @NonNull ImageView ivNext,
                                         @NonNull ImageView ivPre,
                                         @NonNull SmartRefreshLayout layoutRefresh,
                                         @NonNull LinearLayout llBig,
                                         @NonNull FrameLayout llEmpty,
                                         @NonNull LinearLayout llMonth,
                                         @NonNull LinearLayout llSmall,
                                         @NonNull LinearLayout llTop,
                                         @NonNull RecyclerView recyclerView, @NonNull View tvLine,
                                         @NonNull TextView tvMonth) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.calendarViewBig = calendarViewBig;
        this.calendarViewSmall = calendarViewSmall;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivExpand = ivExpand;
        this.ivNext = ivNext;
        this.ivPre = ivPre;
        this.layoutRefresh = layoutRefresh;
        this.llBig = llBig;
        this.llEmpty = llEmpty;
        this.llMonth = llMonth;
        this.llSmall = llSmall;
        this.llTop = llTop;
        this.recyclerView = recyclerView;
        this.tvLine = tvLine;
        this.tvMonth = tvMonth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCloudBookcaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloudBookcaseBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates unattached so bind receives the layout's own root; when attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_cloud_bookcase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCloudBookcaseBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first so a failed lookup can report it.
        String missingId;
        // All 17 lookups sit inside the labelled block; any null jumps past the constructor call
        // to the throw, so no binding exists with a missing view.
        missingId: {
            missingId = "btnRefresh";
            TextView btnRefresh = rootView.findViewById(R.id.btn_refresh);
            if (btnRefresh == null) {
                break missingId;
            }

            // Reported names are field names, not ids: a missing calendar_view_big is reported as
            // calendarViewBig.
            missingId = "calendarViewBig";
            MaterialCalendarView calendarViewBig = rootView.findViewById(R.id.calendar_view_big);
            if (calendarViewBig == null) {
                break missingId;
            }

            missingId = "calendarViewSmall";
            MaterialCalendarView calendarViewSmall = rootView.findViewById(R.id.calendar_view_small);
            if (calendarViewSmall == null) {
                break missingId;
            }

            missingId = "etSearch";
            EditText etSearch = rootView.findViewById(R.id.et_search);
            if (etSearch == null) {
                break missingId;
            }

            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "ivExpand";
            ImageView ivExpand = rootView.findViewById(R.id.iv_expand);
            if (ivExpand == null) {
                break missingId;
            }

            missingId = "ivNext";
            ImageView ivNext = rootView.findViewById(R.id.iv_next);
            if (ivNext == null) {
                break missingId;
            }

            missingId = "ivPre";
            ImageView ivPre = rootView.findViewById(R.id.iv_pre);
            if (ivPre == null) {
                break missingId;
            }

            // Locates the SmartRefreshLayout; a view with this id but of another class fails the
            // assignment with ClassCastException before the null check runs.
            missingId = "layoutRefresh";
            SmartRefreshLayout layoutRefresh = rootView.findViewById(R.id.layout_refresh);
            if (layoutRefresh == null) {
                break missingId;
            }

            missingId = "llBig";
            LinearLayout llBig = rootView.findViewById(R.id.ll_big);
            if (llBig == null) {
                break missingId;
            }

            missingId = "llEmpty";
            FrameLayout llEmpty = rootView.findViewById(R.id.ll_empty);
            if (llEmpty == null) {
                break missingId;
            }

            missingId = "llMonth";
            LinearLayout llMonth = rootView.findViewById(R.id.ll_month);
            if (llMonth == null) {
                break missingId;
            }

            missingId = "llSmall";
            LinearLayout llSmall = rootView.findViewById(R.id.ll_small);
            if (llSmall == null) {
                break missingId;
            }

            missingId = "llTop";
            LinearLayout llTop = rootView.findViewById(R.id.ll_top);
            if (llTop == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "tvLine";
            View tvLine = rootView.findViewById(R.id.tv_line);
            if (tvLine == null) {
                break missingId;
            }

            missingId = "tvMonth";
            TextView tvMonth = rootView.findViewById(R.id.tv_month);
            if (tvMonth == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a RelativeLayout.
            return new ActivityCloudBookcaseBinding((RelativeLayout) rootView, btnRefresh,
                    calendarViewBig, calendarViewSmall, etSearch, ivBack, ivExpand, ivNext, ivPre,
                    layoutRefresh, llBig, llEmpty, llMonth, llSmall, llTop, recyclerView, tvLine,
                    tvMonth);
        }
        // missingId holds the name set just before the failing lookup, for example tvMonth when
        // only tv_month is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
