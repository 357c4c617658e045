/*
 * Wraps the fragment_home layout, exposing its views and six embedded topic bindings, and hands
 * one list of HomeCategory items out to those topic bindings. The static tables tell mapBindings
 * where the included left and right topic layouts and the id-marked views sit in an 18-slot array,
 * and the constructor casts each slot into a field. setCategorys or setVariable stores the list
 * and sets a dirty bit. executeBindings later reads list entries 0 to 5 into the six child
 * bindings and then runs each child's own bindings. The children take part in every invalidate,
 * pending check and execute pass, and changes to them are recorded through onFieldChange.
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

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.HomeCategory;

import java.util.List;

public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View dashLine2;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    // runtime
    @Nullable
    private List<HomeCategory> mCategorys;
    /**
     * Bits 0x1 to 0x20 record changes to each of the six child bindings, 0x40 records a new
     * categorys list and 0x80 is set by invalidateAll; the initial all-ones value counts as
     * pending until the constructor narrows it.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    public final HomeTopicLeftLayoutBinding dongmangufeng;
    @Nullable
    public final View homeTieziLayout;
    @NonNull
    public final ImageView ivTop;


    @Nullable
    public final HomeTopicLeftLayoutBinding meishilvxing;
    @Nullable
    public final HomeTopicRightLayoutBinding meizhuangjiaocheng;
    @Nullable
    public final HomeTopicRightLayoutBinding mingxingyule;
    @Nullable
    public final View myBookcaseLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;


    @Nullable
    public final HomeTopicRightLayoutBinding shopping;


    @Nullable
    public final HomeTopicLeftLayoutBinding xiaoshoudaquan;

    static {
        // Three parent containers, slots 3, 4 and 5, each hold one left and one right topic
        // layout; for example slot 4 includes left into slot 10 (meishilvxing) and right into slot
        // 11 (mingxingyule).
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(5, new String[] {"home_topic_left_layout", "home_topic_right_layout"}, new int[] {12, 13},
                new int[] {R.layout.home_topic_left_layout, R.layout.home_topic_right_layout});
        sIncludes.setIncludes(4, new String[] {"home_topic_left_layout", "home_topic_right_layout"}, new int[] {10, 11},
                new int[] {R.layout.home_topic_left_layout, R.layout.home_topic_right_layout});
        sIncludes.setIncludes(3, new String[] {"home_topic_left_layout", "home_topic_right_layout"}, new int[] {8, 9},
                new int[] {R.layout.home_topic_left_layout, R.layout.home_topic_right_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_bookcase_layout, 6);
        sViewsWithIds.put(R.id.home_tiezi_layout, 7);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.dash_line2, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.iv_top, 17);
    }

    public FragmentHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six local observable fields, numbered 0 to 5, matching the six child bindings that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 6);
        // Eighteen slots: 0 to 5 are tagged containers, 6 and 7 plus 14 to 17 are id-mapped views,
        // and 8 to 13 are the included child bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.dashLine2 = (View) bindings[15];
        this.dongmangufeng = (HomeTopicLeftLayoutBinding) bindings[12];
        // Registers the child so it shares this binding's lifecycle and is driven by
        // executeBindingsOn.
        setContainedBinding(this.dongmangufeng);
        this.homeTieziLayout = (View) bindings[7];
        this.ivTop = (ImageView) bindings[17];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.meishilvxing = (HomeTopicLeftLayoutBinding) bindings[10];
        setContainedBinding(this.meishilvxing);
        this.meizhuangjiaocheng = (HomeTopicRightLayoutBinding) bindings[13];
        setContainedBinding(this.meizhuangjiaocheng);
        this.mingxingyule = (HomeTopicRightLayoutBinding) bindings[11];
        setContainedBinding(this.mingxingyule);
        this.myBookcaseLayout = (View) bindings[6];
        this.recyclerView = (RecyclerView) bindings[16];
        this.scrollView = (NestedScrollView) bindings[14];
        this.shopping = (HomeTopicRightLayoutBinding) bindings[9];
        setContainedBinding(this.shopping);
        this.xiaoshoudaquan = (HomeTopicLeftLayoutBinding) bindings[8];
        setContainedBinding(this.xiaoshoudaquan);
        setRootTag(root);
        // invalidate flag to trigger bindings execution for the first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, which falls inside the 0xc0 mask and so makes the
                // next pass reapply the categories.
                mDirtyFlags = 0x80L;
        }
        // Each child is invalidated too, so a full refresh reaches every included topic layout and
        // not just this binding.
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
        // Own flags are checked first, then each child in turn; the first child with pending work
        // returns true without asking the rest.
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
        // Variable id 2 is the only one handled: setVariable(2, list) stores the list and returns
        // true, while any other id changes nothing and returns false.
        if (2 == variableId) {
            setCategorys((List<HomeCategory>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategorys(@Nullable List<HomeCategory> Categorys) {
        // The list is stored without copying, so later edits to it show up only when a rebind is
        // next requested.
        this.mCategorys = Categorys;
        synchronized(this) {
            // Setting 0x40 makes the next executeBindings hand new entries to the children;
            // notifyPropertyChanged tells listeners of property 2 before the rebind is requested.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public List<HomeCategory> getCategorys() {
        return mCategorys;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its child: 0 meishilvxing, 1 shopping, 2 meizhuangjiaocheng,
        // 3 xiaoshoudaquan, 4 dongmangufeng, 5 mingxingyule; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMeishilvxing((HomeTopicLeftLayoutBinding) object, fieldId);
            case 1 :
                return onChangeShopping((HomeTopicRightLayoutBinding) object, fieldId);
            case 2 :
                return onChangeMeizhuangjiaocheng((HomeTopicRightLayoutBinding) object, fieldId);
            case 3 :
                return onChangeXiaoshoudaquan((HomeTopicLeftLayoutBinding) object, fieldId);
            case 4 :
                return onChangeDongmangufeng((HomeTopicLeftLayoutBinding) object, fieldId);
            case 5 :
                return onChangeMingxingyule((HomeTopicRightLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMeishilvxing(HomeTopicLeftLayoutBinding MeishilvxingHomeTopicLeftLayout, int fieldId) {
        // Only fieldId 0 is recorded, setting this child's bit 0x1; any other field id returns
        // false and leaves the flags unchanged. The five handlers below follow the same pattern
        // with bits 0x2 to 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopping(HomeTopicRightLayoutBinding ShoppingHomeTopicRightLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeizhuangjiaocheng(HomeTopicRightLayoutBinding MeizhuangjiaochengHomeTopicRightLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXiaoshoudaquan(HomeTopicLeftLayoutBinding XiaoshoudaquanHomeTopicLeftLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDongmangufeng(HomeTopicLeftLayoutBinding DongmangufengHomeTopicLeftLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMingxingyule(HomeTopicRightLayoutBinding MingxingyuleHomeTopicRightLayout, int fieldId) {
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
        // Takes a snapshot of the flags and clears them under the lock, so changes made during
        // this pass set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellebex.pellebex.model.bean.HomeCategory ShoppingCategory = null;
        com.pellebex.pellebex.model.bean.HomeCategory MeishilvxingCategory = null;
        com.pellebex.pellebex.model.bean.HomeCategory DongmanyuleCategory = null;
        com.pellebex.pellebex.model.bean.HomeCategory MingxingyuleCategory = null;
        java.util.List<com.pellebex.pellebex.model.bean.HomeCategory> categorys = mCategorys;
        com.pellebex.pellebex.model.bean.HomeCategory MeizhuangjiaochengCategory = null;
        com.pellebex.pellebex.model.bean.HomeCategory XiaoshoudaquanCategory = null;
        // 0xc0 combines the list bit 0x40 and the invalidate bit 0x80; a pass caused only by a
        // child change, for example flags 0x2, skips reading the list.
        if ((dirtyFlags & 0xc0L) != 0) {



                // With a null list all six locals stay null, so every child is given a null
                // category below.
                if (categorys != null) {
                    // read Categorys[5]
                    MeizhuangjiaochengCategory = getFromList(categorys, 5);
                    // read Categorys[0]
                    XiaoshoudaquanCategory = getFromList(categorys, 0);
                    // read Categorys[3]
                    MingxingyuleCategory = getFromList(categorys, 3);
                    // read Categorys[1]
                    ShoppingCategory = getFromList(categorys, 1);
                    // read Categorys[4]
                    DongmanyuleCategory = getFromList(categorys, 4);
                    // read Categorys[2]
                    MeishilvxingCategory = getFromList(categorys, 2);
                }
        }
        // Same mask as above, so the setters run exactly when the entries were read, including the
        // null case.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.dongmangufeng.setCategory(DongmanyuleCategory);
            this.meishilvxing.setCategory(MeishilvxingCategory);
            this.meizhuangjiaocheng.setCategory(MeizhuangjiaochengCategory);
            this.mingxingyule.setCategory(MingxingyuleCategory);
            this.shopping.setCategory(ShoppingCategory);
            this.xiaoshoudaquan.setCategory(XiaoshoudaquanCategory);
        }
        // Each child's bindings run on every pass, whatever the flags held, so changes to a child
        // are applied even when this binding had no work of its own.
        executeBindingsOn(xiaoshoudaquan);
        executeBindingsOn(shopping);
        executeBindingsOn(meishilvxing);
        executeBindingsOn(mingxingyule);
        executeBindingsOn(dongmangufeng);
        executeBindingsOn(meizhuangjiaocheng);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses the library's inflate, which may attach the new tree to root when attachToRoot is
        // true.
        return (FragmentHomeBinding)DataBindingUtil.<FragmentHomeBinding>inflate(inflater, com.pellebex.pellebex.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the view through bind so the layout
        // tag is checked.
        return bind(inflater.inflate(com.pellebex.pellebex.R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view, including one with a null tag,
        // throws before the constructor runs.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }

}
