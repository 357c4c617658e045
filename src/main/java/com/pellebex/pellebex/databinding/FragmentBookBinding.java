/*
 * Binds the fragment_book layout to a list of HomeCategory values and hands six of its entries to
 * six included topic layouts. Two static tables say where the included layouts sit and which
 * id-bearing views to collect. The constructor resolves all 18 slots from the root view, attaches
 * the six child bindings and schedules a first bind. setCategorys and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later consumes those bits, copies list
 * positions 0 to 5 into the children, and then runs each child's own pending bindings.
 */
package com.pellebex.pellebex.databinding;

import android.view.View;

import com.pellebex.pellebex.R;

public class FragmentBookBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots, one for each view or child binding that the constructor reads from the
        // bindings array, indexed 0 to 17.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        // The container at slot 5 holds a left and a right topic layout whose bindings land in
        // slots 12 and 13. Containers 3 and 4 below do the same for 8/9 and 10/11. So mboundView3
        // wraps xiaoshoudaquan and shopping, mboundView4 wraps meishilvxing and mingxingyule, and
        // mboundView5 wraps dongmangufeng and meizhuangjiaocheng.
        sIncludes.setIncludes(5, 
            new String[] {"home_topic_left_layout", "home_topic_right_layout"},
            new int[] {12, 13},
            new int[] {com.pellebex.pellebex.R.layout.home_topic_left_layout, com.pellebex.pellebex.R.layout.home_topic_right_layout});
        sIncludes.setIncludes(3, 
            new String[] {"home_topic_left_layout", "home_topic_right_layout"},
            new int[] {8, 9},
            new int[] {com.pellebex.pellebex.R.layout.home_topic_left_layout, com.pellebex.pellebex.R.layout.home_topic_right_layout});
        sIncludes.setIncludes(4, 
            new String[] {"home_topic_left_layout", "home_topic_right_layout"},
            new int[] {10, 11},
            new int[] {com.pellebex.pellebex.R.layout.home_topic_left_layout, com.pellebex.pellebex.R.layout.home_topic_right_layout});
        // Views found through their android:id rather than a binding tag, each mapped to its slot
        // in the bindings array (6, 7 and 14 to 17).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_bookcase_layout, 6);
        sViewsWithIds.put(R.id.home_tiezi_layout, 7);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.dash_line, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.iv_top, 17);
    }
    @android.support.annotation.NonNull
    public final android.view.View dashLine;
    @android.support.annotation.Nullable
    public final com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding dongmangufeng;
    @android.support.annotation.Nullable
    public final android.view.View homeTieziLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivTop;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView5;
    @android.support.annotation.Nullable
    public final com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding meishilvxing;
    @android.support.annotation.Nullable
    public final com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding meizhuangjiaocheng;
    @android.support.annotation.Nullable
    public final com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding mingxingyule;
    @android.support.annotation.Nullable
    public final android.view.View myBookcaseLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @android.support.annotation.Nullable
    public final com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding shopping;
    @android.support.annotation.Nullable
    public final com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding xiaoshoudaquan;
    /**
     * Last list passed to setCategorys; only executeBindings reads it, and only positions 0 to 5.
     */
    @android.support.annotation.Nullable
    private java.util.List<com.pellebex.pellebex.home.bean.HomeCategory> mCategorys;

    public FragmentBookBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 6 is the count of local field ids the base class tracks, matching cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the root view once and fills every slot, with a plain view for ordinary slots and
        // a child binding object for include slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.dashLine = (android.view.View) bindings[15];
        this.dongmangufeng = (com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding) bindings[12];
        // Makes this binding the child's container, so a rebind requested by the child is routed
        // through this one.
        setContainedBinding(this.dongmangufeng);
        this.homeTieziLayout = (android.view.View) bindings[7];
        this.ivTop = (android.widget.ImageView) bindings[17];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, since the layout gives it no
        // id of its own.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.meishilvxing = (com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding) bindings[10];
        setContainedBinding(this.meishilvxing);
        this.meizhuangjiaocheng = (com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding) bindings[13];
        setContainedBinding(this.meizhuangjiaocheng);
        this.mingxingyule = (com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding) bindings[11];
        setContainedBinding(this.mingxingyule);
        this.myBookcaseLayout = (android.view.View) bindings[6];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[16];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[14];
        this.shopping = (com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding) bindings[9];
        setContainedBinding(this.shopping);
        this.xiaoshoudaquan = (com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding) bindings[8];
        setContainedBinding(this.xiaoshoudaquan);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the children have no category.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any pending bits are replaced by flag 7
                // alone. executeBindings treats flag 7 like flag 6 and pushes the categories to
                // the children.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated too, so all of their own fields are rebound on the next
        // pass, not just their category.
        xiaoshoudaquan.invalidateAll();
        shopping.invalidateAll();
        meishilvxing.invalidateAll();
        mingxingyule.invalidateAll();
        dongmangufeng.invalidateAll();
        meizhuangjiaocheng.invalidateAll();
        // Only schedules the rebind; the work happens in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when this binding has its own pending bits or any of the six children reports
            // pending work; the children are checked only after the lock is released.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id that setCategorys passes to notifyPropertyChanged. Any other id returns
        // false so the caller knows it was not handled, and a value that is not a List fails the
        // cast with ClassCastException.
        if (2 == variableId) {
            setCategorys((java.util.List<com.pellebex.pellebex.home.bean.HomeCategory>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategorys(@android.support.annotation.Nullable java.util.List<com.pellebex.pellebex.home.bean.HomeCategory> Categorys) {
        this.mCategorys = Categorys;
        synchronized(this) {
            // OR keeps bits that are already pending, such as a child's change bit.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        // The rebind is scheduled, not run here, so the children see the new list only after the
        // next executeBindings.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.util.List<com.pellebex.pellebex.home.bean.HomeCategory> getCategorys() {
        return mCategorys;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which child reported the change. An id without a case returns false,
        // which tells the base class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMeishilvxing((com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding) object, fieldId);
            case 1 :
                return onChangeShopping((com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding) object, fieldId);
            case 2 :
                return onChangeMeizhuangjiaocheng((com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding) object, fieldId);
            case 3 :
                return onChangeXiaoshoudaquan((com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding) object, fieldId);
            case 4 :
                return onChangeDongmangufeng((com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding) object, fieldId);
            case 5 :
                return onChangeMingxingyule((com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMeishilvxing(com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding Meishilvxing, int fieldId) {
        // Only fieldId 0, the library's whole-object id, marks the child dirty; any other field id
        // of the child returns false. The same rule holds in the five handlers below, each setting
        // its own bit from 0x2 to 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeShopping(com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding Shopping, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeMeizhuangjiaocheng(com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding Meizhuangjiaocheng, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeXiaoshoudaquan(com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding Xiaoshoudaquan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDongmangufeng(com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding Dongmangufeng, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeMingxingyule(com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding Mingxingyule, int fieldId) {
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
        synchronized(this) {
            // Takes the bits and resets them under the lock, so a setter that runs while this
            // method executes sets bits for the following pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellebex.pellebex.home.bean.HomeCategory categorysXiaoshoudaquan = null;
        com.pellebex.pellebex.home.bean.HomeCategory categorysDongmangufeng = null;
        com.pellebex.pellebex.home.bean.HomeCategory categorysMeizhuangjiaocheng = null;
        com.pellebex.pellebex.home.bean.HomeCategory categorysMeishilvxing = null;
        com.pellebex.pellebex.home.bean.HomeCategory categorysShopping = null;
        java.util.List<com.pellebex.pellebex.home.bean.HomeCategory> categorys = mCategorys;
        com.pellebex.pellebex.home.bean.HomeCategory categorysMingxingyule = null;

        // 0xc0 is 0x40 | 0x80, so this runs when the list was set or everything was invalidated;
        // child bits 0x1 to 0x20 alone skip it.
        if ((dirtyFlags & 0xc0L) != 0) {



                // A null list leaves all six categories null. getFromList yields null for an index
                // outside the list. For example, with 4 entries, positions 0 to 3 go to
                // xiaoshoudaquan, shopping, meishilvxing and mingxingyule, while dongmangufeng and
                // meizhuangjiaocheng get null.
                if (categorys != null) {
                    // read categorys[5]
                    categorysMeizhuangjiaocheng = getFromList(categorys, 5);
                    // read categorys[0]
                    categorysXiaoshoudaquan = getFromList(categorys, 0);
                    // read categorys[3]
                    categorysMingxingyule = getFromList(categorys, 3);
                    // read categorys[1]
                    categorysShopping = getFromList(categorys, 1);
                    // read categorys[4]
                    categorysDongmangufeng = getFromList(categorys, 4);
                    // read categorys[2]
                    categorysMeishilvxing = getFromList(categorys, 2);
                }
        }
        // Same test as above. Nulls are pushed as well, so a shorter or null list clears
        // categories left over from an earlier list.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.dongmangufeng.setCategory(categorysDongmangufeng);
            this.meishilvxing.setCategory(categorysMeishilvxing);
            this.meizhuangjiaocheng.setCategory(categorysMeizhuangjiaocheng);
            this.mingxingyule.setCategory(categorysMingxingyule);
            this.shopping.setCategory(categorysShopping);
            this.xiaoshoudaquan.setCategory(categorysXiaoshoudaquan);
        }
        // Runs on every pass, whatever the bits were, so each child applies its own pending
        // changes, including the category set just above.
        executeBindingsOn(xiaoshoudaquan);
        executeBindingsOn(shopping);
        executeBindingsOn(meishilvxing);
        executeBindingsOn(mingxingyule);
        executeBindingsOn(dongmangufeng);
        executeBindingsOn(meizhuangjiaocheng);
    }

    @android.support.annotation.NonNull
    public static FragmentBookBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component and lets DataBindingUtil inflate the layout and
        // attach it to root if requested.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentBookBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_book and ends up calling this class's constructor
        // through bind.
        return android.databinding.DataBindingUtil.<FragmentBookBinding>inflate(inflater, com.pellebex.pellebex.R.layout.fragment_book, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentBookBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentBookBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view's layout params from the XML are not resolved
        // against a container, and then binds it.
        return bind(inflater.inflate(com.pellebex.pellebex.R.layout.fragment_book, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentBookBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentBookBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of fragment_book carries this tag. Any other view, including one from a
        // different layout, is rejected with a RuntimeException before any cast is tried.
        if (!"layout/fragment_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBookBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meishilvxing
        flag 1 (0x2L): shopping
        flag 2 (0x4L): meizhuangjiaocheng
        flag 3 (0x8L): xiaoshoudaquan
        flag 4 (0x10L): dongmangufeng
        flag 5 (0x20L): mingxingyule
        flag 6 (0x40L): categorys
        flag 7 (0x80L): null
    flag mapping end*/
}
