/*
 * Callback that receives the permission names a request covered; PermissionRequest always passes a
 * one-element list.
 */
package com.modules.permission.callback;

import java.util.List;

public interface PermissionCallback {
    void onResult(List<String> permissions);
}
