/*
 * Binds the user-info screen, where five included item layouts each show a key label and a content
 * value. The key labels are read as string resources through the bound Context, and the contents
 * come from the bound UserInfo. The password row is the exception: its content is also a resource
 * string. setInfo and setContext store their value, set a dirty bit and request a rebind.
 * executeBindings uses those bits to redo only the affected half: an info change updates the
 * contents, and a context change updates the keys and the password row. Invalidation, pending
 * checks and the lifecycle owner are passed on to all five children, whose own bindings run at the
 * end of every pass.
 */
package com.pellebex.pellebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellebex.pellebex.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    /**
     * Declares that the root, slot 0, contains five item layouts in slots 1–5, all using the same
     * layout resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id take slots 6–8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"user_info_item_layout", "user_info_item_layout", "user_info_item_layout", "user_info_item_layout", "user_info_item_layout"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {com.pellebex.pellebex.R.layout.user_info_item_layout, com.pellebex.pellebex.R.layout.user_info_item_layout, com.pellebex.pellebex.R.layout.user_info_item_layout, com.pellebex.pellebex.R.layout.user_info_item_layout, com.pellebex.pellebex.R.layout.user_info_item_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pellebex.pellebex.R.id.face_layout, 6);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.next, 7);
        sViewsWithIds.put(com.pellebex.pellebex.R.id.face, 8);
    }

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local field ids, one per child, matching cases 0–4 in
        // onFieldChange. Each cast reads a fixed slot, so these slot numbers must stay in step
        // with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[0]
            , (com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding) bindings[3]
            , (com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding) bindings[2]
            , (com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding) bindings[5]
            );
        // Only the root carries a mapping tag that needs clearing; setRootTag stores this binding
        // on the root view, and invalidateAll queues the first full bind.
        this.activityUserInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 7 (0x80) means everything is invalid. It does not appear in the flag mapping
            // list below, but it is part of both masks 0xa0 and 0xc0, so a full invalidate
            // refreshes both the contents and the keys.
            mDirtyFlags = 0x80L;
        }
        // Each child keeps its own dirty state, so each one is invalidated as well.
        nameLayout.invalidateAll();
        phoneLayout.invalidateAll();
        passwordLayout.invalidateAll();
        birthdayLayout.invalidateAll();
        signLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, under the lock; if they are clear, any child
        // with pending work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nameLayout.hasPendingBindings()) {
            return true;
        }
        if (phoneLayout.hasPendingBindings()) {
            return true;
        }
        if (passwordLayout.hasPendingBindings()) {
            return true;
        }
        if (birthdayLayout.hasPendingBindings()) {
            return true;
        }
        if (signLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to setInfo and id 4 to setContext; any other id returns false, telling the
        // caller that the variable does not belong to this binding.
        if (8 == variableId) {
            setInfo((com.pellebex.pellebex.user.bean.UserInfo) variable);
        }
        else if (4 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.pellebex.pellebex.user.bean.UserInfo Info) {
        // The value is stored before bit 0x20 is set, so the next executeBindings reads it.
        // notifyPropertyChanged(8) informs listeners of the info property, and requestRebind
        // schedules the pass.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        // Bit 0x40 marks only the key labels and the password row for refresh.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to all five children so that their observers share the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        nameLayout.setLifecycleOwner(lifecycleOwner);
        phoneLayout.setLifecycleOwner(lifecycleOwner);
        passwordLayout.setLifecycleOwner(lifecycleOwner);
        birthdayLayout.setLifecycleOwner(lifecycleOwner);
        signLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 birthdayLayout, 1 nameLayout, 2 phoneLayout, 3 passwordLayout, 4 signLayout; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBirthdayLayout((com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNameLayout((com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding) object, fieldId);
            case 2 :
                return onChangePhoneLayout((com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding) object, fieldId);
            case 3 :
                return onChangePasswordLayout((com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding) object, fieldId);
            case 4 :
                return onChangeSignLayout((com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBirthdayLayout(com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding UserInfoItemLayout, int fieldId) {
        // Only fieldId 0 sets this child's bit. The masks in executeBindings do not test bits 0–4,
        // so the effect of these bits is to make hasPendingBindings report work and to prompt a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameLayout(com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding UserInfoItemLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneLayout(com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding UserInfoItemLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordLayout(com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding UserInfoItemLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignLayout(com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding UserInfoItemLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during
            // execution sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound values are read into locals once, so the whole pass works from one snapshot
        // even if a setter runs in the meantime.
        com.pellebex.pellebex.user.bean.UserInfo info = mInfo;
        java.lang.String infoSignature = null;
        java.lang.String infoName = null;
        java.lang.String infoDate = null;
        java.lang.String androidStringPassword = null;
        java.lang.String androidStringName = null;
        android.content.Context context = mContext;
        java.lang.String androidStringIndividualitySignature = null;
        java.lang.String androidStringPhone = null;
        java.lang.String infoPhoneNumber = null;
        java.lang.String androidStringEditPassword = null;
        java.lang.String androidStringBirthday = null;

        // 0xa0 is bit 5 (info) or bit 7 (invalidate all). For example, after only setInfo,
        // dirtyFlags is 0x20: 0x20 & 0xa0 is nonzero, so the contents refresh, while 0x20 & 0xc0
        // is 0, so the keys stay as they were.
        if ((dirtyFlags & 0xa0L) != 0) {



                // When info is null, the four content strings stay null and are still passed to
                // the children, which blanks those rows.
                if (info != null) {
                    // read info.date
                    infoDate = info.getDate();
                    // read info.sign
                    infoSignature = info.getSign();
                    // read info.name
                    infoName = info.getName();
                    // read info.phoneNumber
                    infoPhoneNumber = info.getPhoneNumber();
                }
        }
        // 0xc0 is bit 6 (context) or bit 7, so only a context change or a full invalidate re-reads
        // the resource strings.
        if ((dirtyFlags & 0xc0L) != 0) {

                // When context is null, all six labels stay null, and passing them on clears the
                // keys and the password row.
                if (context != null) {
                    // read context.getString(R.string.password)
                    androidStringPassword = context.getString(R.string.password);
                    // read context.getString(R.string.name)
                    androidStringName = context.getString(R.string.name);
                    // read context.getString(R.string.individuality_signature)
                    androidStringIndividualitySignature = context.getString(R.string.individuality_signature);
                    // read context.getString(R.string.phone)
                    androidStringPhone = context.getString(R.string.phone);
                    // read context.getString(R.string.edit_password)
                    androidStringEditPassword = context.getString(R.string.edit_password);
                    // read context.getString(R.string.birthday)
                    androidStringBirthday = context.getString(R.string.birthday);
                }
        }
        // passwordLayout is not set here because UserInfo supplies no value for it.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.birthdayLayout.setContents(infoDate);
            this.nameLayout.setContents(infoName);
            this.phoneLayout.setContents(infoPhoneNumber);
            this.signLayout.setContents(infoSignature);
        }
        // The password row gets both its key and its content from resources, so it changes only
        // when the context changes.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.birthdayLayout.setKey(androidStringBirthday);
            this.nameLayout.setKey(androidStringName);
            this.passwordLayout.setContents(androidStringEditPassword);
            this.passwordLayout.setKey(androidStringPassword);
            this.phoneLayout.setKey(androidStringPhone);
            this.signLayout.setKey(androidStringIndividualitySignature);
        }
        // The children run last, so they bind the key and content values that were just set on
        // them.
        executeBindingsOn(nameLayout);
        executeBindingsOn(phoneLayout);
        executeBindingsOn(passwordLayout);
        executeBindingsOn(birthdayLayout);
        executeBindingsOn(signLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): birthdayLayout
        flag 1 (0x2L): nameLayout
        flag 2 (0x4L): phoneLayout
        flag 3 (0x8L): passwordLayout
        flag 4 (0x10L): signLayout
        flag 5 (0x20L): info
        flag 6 (0x40L): context
    flag mapping end*/
}
