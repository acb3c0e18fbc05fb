/*
 * Entry point: each call to with returns a fresh PermissionRequest bound to the given activity;
 * the class cannot be instantiated.
 */
package com.modules.permission;

import androidx.fragment.app.FragmentActivity;

import com.modules.permission.request.PermissionRequest;

public final class PermissionKit {

    private PermissionKit() {
    }

    public static PermissionRequest with(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }
}
