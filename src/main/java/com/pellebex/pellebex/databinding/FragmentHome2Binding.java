/*
 * Wraps the fragment_home2 layout so callers reach its views through typed public fields instead
 * of looking them up by id. The static id table and the constructor work together: mapBindings
 * walks the inflated tree once and fills a 16-slot array, and each field is cast from its fixed
 * slot. The layout binds no variables and observes no fields, so the dirty-flag methods only track
 * whether a rebind pass is pending and executeBindings has nothing to push into the views.
 * Instances come from the static inflate or bind factories, and bind rejects a view whose tag is
 * not the expected layout tag.
 */
package com.pellebex.pellebex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.MarqueeView;

public class FragmentHome2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; for example R.id.tv_day lands in
        // slot 6, which the constructor casts to tvDay. Slots 0 and 1 are not listed because those
        // views are found by their layout tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.tv_shujia, 3);
        sViewsWithIds.put(R.id.tv_shucheng, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.tv_day, 6);
        sViewsWithIds.put(R.id.tv_month, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.iv_sign, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.iv_collect, 11);
        sViewsWithIds.put(R.id.ry_permission, 12);
        sViewsWithIds.put(R.id.marqueeView, 13);
        sViewsWithIds.put(R.id.ry_hobby, 14);
        sViewsWithIds.put(R.id.iv_top, 15);
    }

    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set, so a fresh instance reports pending bindings; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivSign;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final RecyclerView ryHobby;
    @NonNull
    public final RecyclerView ryPermission;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvShucheng;
    @NonNull
    public final TextView tvShujia;

    public FragmentHome2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots cover the tagged views in slots 0 and 1 plus the fourteen id-mapped views
        // in slots 2 to 15; a slot index that does not match the table gives a wrong cast here.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivCollect = (ImageView) bindings[11];
        this.ivSign = (ImageView) bindings[9];
        this.ivTop = (ImageView) bindings[15];
        this.marqueeView = (MarqueeView) bindings[13];
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free for
        // other use afterwards.
        this.mboundView1.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.ryHobby = (RecyclerView) bindings[14];
        this.ryPermission = (RecyclerView) bindings[12];
        this.scrollView = (NestedScrollView) bindings[2];
        this.tvContent = (TextView) bindings[10];
        this.tvDate = (TextView) bindings[8];
        this.tvDay = (TextView) bindings[6];
        this.tvMonth = (TextView) bindings[7];
        this.tvSearch = (TextView) bindings[5];
        this.tvShucheng = (TextView) bindings[4];
        this.tvShujia = (TextView) bindings[3];
        // Tags the root view with this binding, so the library can find this instance from the
        // view later.
        setRootTag(root);
        // invalidate flag to trigger bindings execution for the first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists for this layout, so this marks the whole binding dirty;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, yet every variableId reports success while
        // nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so every change notice is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock so a concurrent invalidateAll is either seen
        // or left for the next pass; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses the library's inflate, which may attach the new tree to root when attachToRoot is
        // true.
        return (FragmentHome2Binding)DataBindingUtil.<FragmentHome2Binding>inflate(inflater, com.pellebex.pellebex.R.layout.fragment_home2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the view through bind so the layout
        // tag is checked.
        return bind(inflater.inflate(com.pellebex.pellebex.R.layout.fragment_home2, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHome2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHome2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag; any other view, including one with a null
        // tag, throws before a binding is built.
        if (!"layout/fragment_home2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHome2Binding(bindingComponent, view);
    }

}
