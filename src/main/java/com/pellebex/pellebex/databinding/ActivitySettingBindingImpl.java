/*
 * Binds the settings screen. It has a FrameLayout root with a LinearLayout holding six included
 * setting_item_layout rows, plus a user info layout, a SimpleDraweeView and a logout Button.
 * setItems stores a list of SettingItem and raises bit 0x40. executeBindings then takes list
 * positions 0 to 5, hands one to each row binding, and runs each row's pending bindings. A change
 * in a row arrives through onFieldChange and raises that row's own bit. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach all six rows as well as this binding.
 */
package com.pellebex.pellebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellebex.pellebex.BR;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * Eleven binding slots in total. Slot 1, the LinearLayout, hosts six includes of
     * setting_item_layout in slots 2 to 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"setting_item_layout", "setting_item_layout", "setting_item_layout", "setting_item_layout", "setting_item_layout", "setting_item_layout"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.pellebex.pellebex.R.layout.setting_item_layout, com.pellebex.pellebex.R.layout.setting_item_layout, com.pellebex.pellebex.R.layout.setting_item_layout, com.pellebex.pellebex.R.layout.setting_item_layout, com.pellebex.pellebex.R.layout.setting_item_layout, com.pellebex.pellebex.R.layout.setting_item_layout});
        // Views that have ids but no expressions get slots 8 to 10. mapBindings finds them by id
        // and places them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pellebex.pellebex.R.id.user_info_layout, 8);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.face, 9);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.logout, 10);
    }
    /**
     * Slot 0 is the root FrameLayout.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the view tree into an array of 11 slots using both static tables, then the
     * private constructor casts each slot to its type.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of locally observed fields. It matches the six row bindings handled
        // by onFieldChange cases 0 to 5.
        super(bindingComponent, root, 6
            , (com.pellebex.pellebex.databinding.SettingItemLayoutBinding) bindings[3]
            , (com.pellebex.pellebex.databinding.SettingItemLayoutBinding) bindings[7]
            , (com.pellebex.pellebex.databinding.SettingItemLayoutBinding) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (com.pellebex.pellebex.databinding.SettingItemLayoutBinding) bindings[6]
            , (com.pellebex.pellebex.databinding.SettingItemLayoutBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.pellebex.pellebex.databinding.SettingItemLayoutBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on the bound root and container once they are mapped. setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Raises the catch-all bit, so the first executeBindings pushes the current list, null at
        // first, into every row.
        invalidateAll();
    }

    /**
     * 0x80 is flag 7 in the mapping below. executeBindings tests 0xc0, which is 0x40 | 0x80, so
     * this bit alone makes it reassign all six rows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any row bits from 0x1 to 0x20 are dropped here.
                // executeBindings never tests those bits; the rows are refreshed by
                // executeBindingsOn in any case.
                mDirtyFlags = 0x80L;
        }
        clearCacheItem.invalidateAll();
        aboutUsItem.invalidateAll();
        updateCheckItem.invalidateAll();
        userProtocolItem.invalidateAll();
        newUserTeach.invalidateAll();
        bindPhoneItem.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are nonzero or if any row still has work. Only the
     * own-flag read is done under the lock; the rows are asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clearCacheItem.hasPendingBindings()) {
            return true;
        }
        if (aboutUsItem.hasPendingBindings()) {
            return true;
        }
        if (updateCheckItem.hasPendingBindings()) {
            return true;
        }
        if (userProtocolItem.hasPendingBindings()) {
            return true;
        }
        if (newUserTeach.hasPendingBindings()) {
            return true;
        }
        if (bindPhoneItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.items and returns false for any other id, so the caller can tell that this
     * layout has no such variable. A value that is not a List throws ClassCastException on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.items == variableId) {
                setItems((java.util.List<com.pellebex.pellebex.model.bean.SettingItem>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The list is stored first and bit 0x40 is raised under the lock. Observers of BR.items are
     * then told, and a rebind is scheduled, which is what eventually runs executeBindings.
     */
    @Override
    public void setItems(@Nullable java.util.List<com.pellebex.pellebex.model.bean.SettingItem> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    /**
     * Passes the same owner on to each included row, so their bindings follow the screen's
     * lifecycle too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clearCacheItem.setLifecycleOwner(lifecycleOwner);
        aboutUsItem.setLifecycleOwner(lifecycleOwner);
        updateCheckItem.setLifecycleOwner(lifecycleOwner);
        userProtocolItem.setLifecycleOwner(lifecycleOwner);
        newUserTeach.setLifecycleOwner(lifecycleOwner);
        bindPhoneItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 5 each belong to one row binding, in the same order as flag bits 0x1 to
     * 0x20 in the mapping. Any other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAboutUsItem((com.pellebex.pellebex.databinding.SettingItemLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNewUserTeach((com.pellebex.pellebex.databinding.SettingItemLayoutBinding) object, fieldId);
            case 2 :
                return onChangeUserProtocolItem((com.pellebex.pellebex.databinding.SettingItemLayoutBinding) object, fieldId);
            case 3 :
                return onChangeClearCacheItem((com.pellebex.pellebex.databinding.SettingItemLayoutBinding) object, fieldId);
            case 4 :
                return onChangeUpdateCheckItem((com.pellebex.pellebex.databinding.SettingItemLayoutBinding) object, fieldId);
            case 5 :
                return onChangeBindPhoneItem((com.pellebex.pellebex.databinding.SettingItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the six handlers reacts only to BR._all, which is a whole-row change. It raises that
     * row's bit and returns true; any other field id returns false.
     */
    private boolean onChangeAboutUsItem(com.pellebex.pellebex.databinding.SettingItemLayoutBinding AboutUsItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewUserTeach(com.pellebex.pellebex.databinding.SettingItemLayoutBinding NewUserTeach, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProtocolItem(com.pellebex.pellebex.databinding.SettingItemLayoutBinding UserProtocolItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClearCacheItem(com.pellebex.pellebex.databinding.SettingItemLayoutBinding ClearCacheItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateCheckItem(com.pellebex.pellebex.databinding.SettingItemLayoutBinding UpdateCheckItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The last row handler, raising bit 0x20.
     */
    private boolean onChangeBindPhoneItem(com.pellebex.pellebex.databinding.SettingItemLayoutBinding BindPhoneItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared in one locked step. A change that arrives during this pass
     * raises fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItems is read once, so all six rows are taken from the same list even if setItems runs
        // meanwhile.
        java.util.List<com.pellebex.pellebex.model.bean.SettingItem> items = mItems;
        com.pellebex.pellebex.model.bean.SettingItem ItemAboutUsItem = null;
        com.pellebex.pellebex.model.bean.SettingItem ItemUserProtocolItem = null;
        com.pellebex.pellebex.model.bean.SettingItem ItemBindPhoneItem = null;
        com.pellebex.pellebex.model.bean.SettingItem ItemClearCacheItem = null;
        com.pellebex.pellebex.model.bean.SettingItem ItemUpdateCheckItem = null;
        com.pellebex.pellebex.model.bean.SettingItem ItemNewUserTeach = null;

        // Example: after only setItems, dirtyFlags is 0x40, and 0x40 & 0xc0 is nonzero, so the
        // rows are refreshed. After only a row change of 0x1, 0x1 & 0xc0 is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0xc0L) != 0) {



                // A null list leaves all six values as null, and those nulls are still passed to
                // the rows below. The list order is fixed: 0 is clear cache, 1 about us, 2 update
                // check, 3 user protocol, 4 new user teach and 5 bind phone.
                if (items != null) {
                    // read ItemAboutUsItem = com.pellebex.pellebex.util.KotlinUtilKt.getFromList(items, 1)
                    ItemAboutUsItem = com.pellebex.pellebex.util.KotlinUtilKt.getFromList(items, 1);
                    // read ItemUserProtocolItem = com.pellebex.pellebex.util.KotlinUtilKt.getFromList(items, 3)
                    ItemUserProtocolItem = com.pellebex.pellebex.util.KotlinUtilKt.getFromList(items, 3);
                    // read ItemBindPhoneItem = com.pellebex.pellebex.util.KotlinUtilKt.getFromList(items, 5)
                    ItemBindPhoneItem = com.pellebex.pellebex.util.KotlinUtilKt.getFromList(items, 5);
                    // read ItemClearCacheItem = com.pellebex.pellebex.util.KotlinUtilKt.getFromList(items, 0)
                    ItemClearCacheItem = com.pellebex.pellebex.util.KotlinUtilKt.getFromList(items, 0);
                    // read ItemUpdateCheckItem = com.pellebex.pellebex.util.KotlinUtilKt.getFromList(items, 2)
                    ItemUpdateCheckItem = com.pellebex.pellebex.util.KotlinUtilKt.getFromList(items, 2);
                    // read ItemNewUserTeach = com.pellebex.pellebex.util.KotlinUtilKt.getFromList(items, 4)
                    ItemNewUserTeach = com.pellebex.pellebex.util.KotlinUtilKt.getFromList(items, 4);
                }
        }
        // Uses the same mask as above. Every row gets its value even when that value is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.aboutUsItem.setItem(ItemAboutUsItem);
            this.bindPhoneItem.setItem(ItemBindPhoneItem);
            this.clearCacheItem.setItem(ItemClearCacheItem);
            this.newUserTeach.setItem(ItemNewUserTeach);
            this.updateCheckItem.setItem(ItemUpdateCheckItem);
            this.userProtocolItem.setItem(ItemUserProtocolItem);
        }
        // Runs each row's own pending bindings now, whatever this binding's flags were, so
        // row-level changes flagged through onFieldChange are applied in this same pass.
        executeBindingsOn(clearCacheItem);
        executeBindingsOn(aboutUsItem);
        executeBindingsOn(updateCheckItem);
        executeBindingsOn(userProtocolItem);
        executeBindingsOn(newUserTeach);
        executeBindingsOn(bindPhoneItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutUsItem
        flag 1 (0x2L): newUserTeach
        flag 2 (0x4L): userProtocolItem
        flag 3 (0x8L): clearCacheItem
        flag 4 (0x10L): updateCheckItem
        flag 5 (0x20L): bindPhoneItem
        flag 6 (0x40L): items
        flag 7 (0x80L): null
    flag mapping end*/
}
