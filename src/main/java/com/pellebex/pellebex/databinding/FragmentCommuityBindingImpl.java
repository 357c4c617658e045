/*
 * Binds the community fragment, which has six topic tiles alternating between left and right
 * layouts. The tiles sit in pairs inside three row containers, and each tile receives one entry of
 * the bound category list. setCategorys stores the list, sets a dirty bit and requests a rebind.
 * executeBindings then takes fixed indices 0–5 from the list and gives each one to a tile.
 * Invalidation, pending checks and the lifecycle owner are passed on to all six tiles, and each
 * tile's own bindings run after its category is set. The app bar, recycler view, dashed line and
 * top image are only located and exposed as fields.
 */
package com.pellebex.pellebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCommuityBindingImpl extends FragmentCommuityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 19 slots: the rows in slots 3, 4 and 5 each include a left tile and then a
        // right tile, which occupy slots 9–14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(3, 
            new String[] {"home_topic_left_layout", "home_topic_right_layout"},
            new int[] {9, 10},
            new int[] {com.pellebex.pellebex.R.layout.home_topic_left_layout, com.pellebex.pellebex.R.layout.home_topic_right_layout});
        sIncludes.setIncludes(4, 
            new String[] {"home_topic_left_layout", "home_topic_right_layout"},
            new int[] {11, 12},
            new int[] {com.pellebex.pellebex.R.layout.home_topic_left_layout, com.pellebex.pellebex.R.layout.home_topic_right_layout});
        sIncludes.setIncludes(5, 
            new String[] {"home_topic_left_layout", "home_topic_right_layout"},
            new int[] {13, 14},
            new int[] {com.pellebex.pellebex.R.layout.home_topic_left_layout, com.pellebex.pellebex.R.layout.home_topic_right_layout});
        // Views located by id take slots 7, 8 and 15–18. Slots 0–6 are located through their tags
        // instead, which is why the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pellebex.pellebex.R.id.my_bookcase_layout, 7);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.home_tiezi_layout, 8);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.appBarLayout, 15);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.dash_line2, 16);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.recyclerView, 17);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.iv_top, 18);
    }
    /**
     * The LinearLayouts in slots 1–5 are held so that their tags can be cleared; slots 3–5 are the
     * rows that contain the tiles.
     */
    @NonNull
    private final android.widget.LinearLayout boundView1;
    @NonNull
    private final android.widget.LinearLayout boundView2;
    @NonNull
    private final android.widget.LinearLayout boundView3;
    @NonNull
    private final android.widget.LinearLayout boundView4;
    @NonNull
    private final android.widget.LinearLayout boundView5;

    public FragmentCommuityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCommuityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one per tile, matching cases 0–5 in onFieldChange. Each
        // cast reads a fixed slot, so the slot numbers must stay in step with the tables above.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[16]
            , (com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding) bindings[11]
            , (com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding) bindings[14]
            , (com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding) bindings[12]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding) bindings[10]
            , (com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding) bindings[9]
            );
        // Clearing the tags removes the mapping markers from slots 0–6; setRootTag then stores
        // this binding on the root, and invalidateAll queues the first bind.
        this.clContent.setTag(null);
        this.flContent.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.widget.LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.LinearLayout) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.LinearLayout) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.LinearLayout) bindings[5];
        this.boundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 7 (0x80) marks everything as invalid; it is part of mask 0xc0, so a full
            // invalidate re-reads the category list.
            mDirtyFlags = 0x80L;
        }
        // Each tile has its own dirty state, so all six are invalidated before the rebind is
        // requested.
        xiaoshoudaquan.invalidateAll();
        shopping.invalidateAll();
        meishilvxing.invalidateAll();
        mingxingyule.invalidateAll();
        dongmangufeng.invalidateAll();
        meizhuangjiaocheng.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first; if they are clear, the first
        // tile with pending work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (xiaoshoudaquan.hasPendingBindings()) {
            return true;
        }
        if (shopping.hasPendingBindings()) {
            return true;
        }
        if (meishilvxing.hasPendingBindings()) {
            return true;
        }
        if (mingxingyule.hasPendingBindings()) {
            return true;
        }
        if (dongmangufeng.hasPendingBindings()) {
            return true;
        }
        if (meizhuangjiaocheng.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; the unchecked cast expects the caller to pass a List of
        // HomeCategory.
        if (1 == variableId) {
            setCategorys((java.util.List<com.pellebex.pellebex.model.bean.HomeCategory>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategorys(@Nullable java.util.List<com.pellebex.pellebex.model.bean.HomeCategory> Categorys) {
        // Bit 0x40 marks the list as changed. Only the reference is kept, so editing the same list
        // in place without calling this setter again sets no bit.
        this.mCategorys = Categorys;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged(1) informs property listeners, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every tile receives the same owner so that its observers follow this fragment's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        xiaoshoudaquan.setLifecycleOwner(lifecycleOwner);
        shopping.setLifecycleOwner(lifecycleOwner);
        meishilvxing.setLifecycleOwner(lifecycleOwner);
        mingxingyule.setLifecycleOwner(lifecycleOwner);
        dongmangufeng.setLifecycleOwner(lifecycleOwner);
        meizhuangjiaocheng.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 meishilvxing, 1 dongmangufeng, 2 shopping, 3 mingxingyule, 4 meizhuangjiaocheng, 5
        // xiaoshoudaquan; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMeishilvxing((com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding) object, fieldId);
            case 1 :
                return onChangeDongmangufeng((com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding) object, fieldId);
            case 2 :
                return onChangeShopping((com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding) object, fieldId);
            case 3 :
                return onChangeMingxingyule((com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding) object, fieldId);
            case 4 :
                return onChangeMeizhuangjiaocheng((com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding) object, fieldId);
            case 5 :
                return onChangeXiaoshoudaquan((com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMeishilvxing(com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding HomeTopicLeftLayout, int fieldId) {
        // Only fieldId 0 sets this tile's bit. The mask in executeBindings does not test bits 0–5,
        // so these bits serve hasPendingBindings and the rebind request.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDongmangufeng(com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding HomeTopicLeftLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopping(com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding HomeTopicRightLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMingxingyule(com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding HomeTopicRightLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeizhuangjiaocheng(com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding HomeTopicRightLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXiaoshoudaquan(com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding HomeTopicLeftLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setCategorys call during execution
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The list is read once into a local, so every tile in this pass is fed from the same list
        // reference.
        java.util.List<com.pellebex.pellebex.model.bean.HomeCategory> categorys = mCategorys;
        com.pellebex.pellebex.model.bean.HomeCategory xiaoshoudaquanCategorysAtIndex0CategoryMeizhuangjiaocheng5 = null;
        com.pellebex.pellebex.model.bean.HomeCategory xiaoshoudaquanCategorysAtIndex0CategoryMingxingyule3 = null;
        com.pellebex.pellebex.model.bean.HomeCategory dongmangufengCategorysAtIndex0CategoryDongmangufeng = null;
        com.pellebex.pellebex.model.bean.HomeCategory xiaoshoudaquanCategorysAtIndex0Category = null;
        com.pellebex.pellebex.model.bean.HomeCategory xiaoshoudaquanCategorysAtIndex0CategoryXiaoshoudaquan6 = null;
        com.pellebex.pellebex.model.bean.HomeCategory xiaoshoudaquanCategorysAtIndex0CategoryShopping4 = null;

        // 0xc0 is bit 6 (categorys) or bit 7 (invalidate all); tile change bits on their own skip
        // the list reads.
        if ((dirtyFlags & 0xc0L) != 0) {



                // getFromList returns null for an index outside the list. A list of three entries
                // therefore leaves the tiles fed by indices 3–5 with null categories, and a null
                // list leaves all six tiles null.
                if (categorys != null) {
                    // read categorys.get(5)
                    xiaoshoudaquanCategorysAtIndex0CategoryMeizhuangjiaocheng5 = getFromList(categorys, 5);
                    // read categorys.get(3)
                    xiaoshoudaquanCategorysAtIndex0CategoryMingxingyule3 = getFromList(categorys, 3);
                    // read categorys.get(1)
                    xiaoshoudaquanCategorysAtIndex0CategoryShopping4 = getFromList(categorys, 1);
                    // read categorys.get(4)
                    dongmangufengCategorysAtIndex0CategoryDongmangufeng = getFromList(categorys, 4);
                    // read categorys.get(0)
                    xiaoshoudaquanCategorysAtIndex0Category = getFromList(categorys, 0);
                    // read categorys.get(2)
                    xiaoshoudaquanCategorysAtIndex0CategoryXiaoshoudaquan6 = getFromList(categorys, 2);
                }
        }
        // The mapping from list index to tile is fixed: xiaoshoudaquan 0, shopping 1, meishilvxing
        // 2, mingxingyule 3, dongmangufeng 4, meizhuangjiaocheng 5. For example, the list's third
        // entry, index 2, goes to meishilvxing.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.dongmangufeng.setCategory(dongmangufengCategorysAtIndex0CategoryDongmangufeng);
            this.meishilvxing.setCategory(xiaoshoudaquanCategorysAtIndex0CategoryXiaoshoudaquan6);
            this.meizhuangjiaocheng.setCategory(xiaoshoudaquanCategorysAtIndex0CategoryMeizhuangjiaocheng5);
            this.mingxingyule.setCategory(xiaoshoudaquanCategorysAtIndex0CategoryMingxingyule3);
            this.shopping.setCategory(xiaoshoudaquanCategorysAtIndex0CategoryShopping4);
            this.xiaoshoudaquan.setCategory(xiaoshoudaquanCategorysAtIndex0Category);
        }
        // The tiles run their own bindings after their categories are set, in the order
        // xiaoshoudaquan, shopping, meishilvxing, mingxingyule, dongmangufeng, meizhuangjiaocheng.
        executeBindingsOn(xiaoshoudaquan);
        executeBindingsOn(shopping);
        executeBindingsOn(meishilvxing);
        executeBindingsOn(mingxingyule);
        executeBindingsOn(dongmangufeng);
        executeBindingsOn(meizhuangjiaocheng);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meishilvxing
        flag 1 (0x2L): dongmangufeng
        flag 2 (0x4L): shopping
        flag 3 (0x8L): mingxingyule
        flag 4 (0x10L): meizhuangjiaocheng
        flag 5 (0x20L): xiaoshoudaquan
        flag 6 (0x40L): categorys
    flag mapping end*/
}
