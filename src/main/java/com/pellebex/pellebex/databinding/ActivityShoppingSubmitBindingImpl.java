/*
 * Binds the shopping-submit screen's view tree. The constructor maps the inflated views into a
 * 15-slot array, passes them to the parent class as typed fields, and marks everything dirty so
 * that a first pass runs. Four included item layouts sit under two container views. Invalidation,
 * pending-binding checks, the lifecycle owner and execution are all passed on to those four child
 * bindings in turn. A change reported by a child only sets that child's bit in mDirtyFlags, and
 * executeBindings clears the flags under lock before it runs each child's own bindings.
 */
package com.pellebex.pellebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShoppingSubmitBindingImpl extends ActivityShoppingSubmitBinding {

    /**
     * Records that view slot 1 holds three included item layouts in slots 3–5 and that slot 2
     * holds one in slot 6; the size 15 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 7–14, so that mapBindings can place these views by id rather
     * than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"shopping_submit_item_layout", "shopping_submit_item_layout", "shopping_submit_item_layout"},
            new int[] {3, 4, 5},
            new int[] {com.pellebex.pellebex.R.layout.shopping_submit_item_layout, com.pellebex.pellebex.R.layout.shopping_submit_item_layout, com.pellebex.pellebex.R.layout.shopping_submit_item_layout});
        sIncludes.setIncludes(2, 
            new String[] {"shopping_submit_item_layout"},
            new int[] {6},
            new int[] {com.pellebex.pellebex.R.layout.shopping_submit_item_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pellebex.pellebex.R.id.head, 7);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.location, 8);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.total, 9);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.reduce, 10);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.count, 11);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.add, 12);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.feedback, 13);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.sure_btn, 14);
    }
    /**
     * Container slot 1, kept so that its mapping tag can be cleared; it is the parent of the three
     * included items in slots 3–5.
     */
    @NonNull
    private final android.widget.LinearLayout boundView1;
    @NonNull
    private final android.widget.RelativeLayout boundView2;

    public ActivityShoppingSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array whose index order every cast in the
        // private constructor depends on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field ids, one per included child, matching cases 0–3 in
        // onFieldChange. Each cast reads a fixed slot, so changing sIncludes or sViewsWithIds
        // without updating these indices would give a field the wrong view.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (com.pellebex.qmlibrary.widget.HeadView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBinding) bindings[6]
            , (com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBinding) bindings[3]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags removes the markers used to find these views during mapping;
        // setRootTag then stores this binding on the root, and invalidateAll queues the first
        // bind.
        this.activityShoppingSubmit.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.widget.RelativeLayout) bindings[2];
        this.boundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 4 alone discards any per-child bits and marks the whole binding dirty;
            // this replaces the all-ones starting value once the constructor runs.
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, because each one keeps its own dirty state.
        revNameItem.invalidateAll();
        phoneItem.invalidateAll();
        areaItem.invalidateAll();
        locationItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, under the lock; if they are clear, the
        // answer is true as soon as any child has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (revNameItem.hasPendingBindings()) {
            return true;
        }
        if (phoneItem.hasPendingBindings()) {
            return true;
        }
        if (areaItem.hasPendingBindings()) {
            return true;
        }
        if (locationItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each child so that their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        revNameItem.setLifecycleOwner(lifecycleOwner);
        phoneItem.setLifecycleOwner(lifecycleOwner);
        areaItem.setLifecycleOwner(lifecycleOwner);
        locationItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child that reported the change: 0 areaItem, 1 revNameItem, 2
        // phoneItem, 3 locationItem; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAreaItem((com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRevNameItem((com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBinding) object, fieldId);
            case 2 :
                return onChangePhoneItem((com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBinding) object, fieldId);
            case 3 :
                return onChangeLocationItem((com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAreaItem(com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBinding ShoppingSubmitItemLayout, int fieldId) {
        // Only fieldId 0 from the child sets its bit (0x1 here) and returns true; any other field
        // id is ignored and reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRevNameItem(com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBinding ShoppingSubmitItemLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneItem(com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBinding ShoppingSubmitItemLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationItem(com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBinding ShoppingSubmitItemLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during
        // execution sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings, in the order revNameItem, phoneItem, areaItem,
        // locationItem.
        executeBindingsOn(revNameItem);
        executeBindingsOn(phoneItem);
        executeBindingsOn(areaItem);
        executeBindingsOn(locationItem);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): areaItem
        flag 1 (0x2L): revNameItem
        flag 2 (0x4L): phoneItem
        flag 3 (0x8L): locationItem
        flag 4 (0x10L): null
    flag mapping end*/
}
