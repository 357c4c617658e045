/*
 * Base for a permission callback that keeps the set of permissions it still waits for. The manager
 * fills the set and then passes results to onResult one at a time, and each result removes its
 * permission from the set.
 */
package com.pellebex.qmlibrary.permissions;

import java.util.HashSet;
import java.util.Set;

/**
 * 权限申请结果：全部授予时 onGranted，任一被拒时 onDenied(该权限)，只回调一次
 */
public abstract class PermissionsResultAction {

    private final Set<String> mPermissions = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    void registerPermissions(String[] permissions) {
        for (String permission : permissions) {
            mPermissions.add(permission);
        }
    }

    /**
     * @return true once the action has answered and can be dropped
     */
    boolean onResult(String permission, boolean granted) {
        // A permission this action never asked for, or one already answered, leaves it untouched.
        if (!mPermissions.remove(permission)) {
            return false;
        }
        if (!granted) {
            // A single denial answers at once, even while other permissions are still pending.
            onDenied(permission);
            return true;
        }
        if (mPermissions.isEmpty()) {
            onGranted();
            return true;
        }
        return false;
    }
}
