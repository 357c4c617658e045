/*
 * Singleton that finds which of the manifest's permissions are not yet granted and asks for them
 * under one request code. While the request is out, each caller's action waits in a shared list.
 * The activity must forward the system's answer to notifyPermissionsChange, which feeds each
 * pending action every permission and result and drops an action once it reports it has answered.
 * Both public methods are synchronized on the instance, which guards that list.
 */
package com.pellebex.qmlibrary.permissions;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 申请清单中声明的全部权限，并把系统的授权结果分发给等待的 PermissionsResultAction
 */
public class PermissionsManager {

    private static final int REQUEST_CODE = 1;
    private static final PermissionsManager sInstance = new PermissionsManager();

    private final List<PermissionsResultAction> mPendingActions = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return sInstance;
    }

    /**
     * Asks for every permission the manifest declares that is not yet granted; with none
     * missing, action.onGranted runs at once. The activity passes its
     * onRequestPermissionsResult on to notifyPermissionsChange.
     */
    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : getManifestPermissions(activity)) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        String[] permissions = missing.toArray(new String[0]);
        if (action != null) {
            // The action records which permissions it waits for before being queued, so its
            // onResult can ignore any others.
            action.registerPermissions(permissions);
            mPendingActions.add(action);
        }
        // The answer arrives later through the activity's onRequestPermissionsResult; an action
        // passed as null is never told the result.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        // Only index pairs present in both arrays are read, so an empty answer leaves every action
        // pending.
        int size = Math.min(permissions.length, results.length);
        Iterator<PermissionsResultAction> iterator = mPendingActions.iterator();
        while (iterator.hasNext()) {
            PermissionsResultAction action = iterator.next();
            for (int i = 0; i < size; i++) {
                if (action.onResult(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED)) {
                    // Removing through the iterator avoids a ConcurrentModificationException, and
                    // break stops feeding results to an action that has already answered.
                    iterator.remove();
                    break;
                }
            }
        }
    }

    private static String[] getManifestPermissions(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null for a package that declares none; the empty array
            // returned then means nothing is missing.
            if (info.requestedPermissions != null) {
                return info.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new String[0];
    }
}
