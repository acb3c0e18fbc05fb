/*
 * Options are collected through chained setters, and nothing happens until start is called. start
 * checks the permission through PermissionUtils, then reports success, shows the Rationale's
 * dialog, or goes straight to the grant page when no Rationale is set. openPermissionPage sends
 * STORAGE to the runtime permission dialog and every other name to the page from
 * PermissionUtils.settingsIntent.
 */
package com.modules.permission.request;

import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.custom.permission.ui.LackPermissionActivity;
import com.modules.permission.callback.PermissionCallback;
import com.modules.permission.type.PermissionType;
import com.modules.permission.util.PermissionUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import common.ui.dialog.prompt.model.DialogResult;

import java.util.Collections;
import java.util.List;

/**
 * One permission request: granted goes straight to onGranted; otherwise the rationale dialog asks,
 * and its positive button opens the page that grants the permission (settings pages together with
 * the guide screen); the negative button ends in onDenied.
 */
public class PermissionRequest {

    /**
     * Builds the dialog for the given list; start then adds the cancelable flag and the result
     * listener itself.
     */
    public interface Rationale {
        DynamicDialogFragment create(List<String> permissions);
    }

    private final FragmentActivity activity;
    private PermissionType type = PermissionType.NONE;
    /**
     * One of the names isGranted switches on; a name not listed there is checked as an
     * accessibility service.
     */
    private String permission;
    private Class<?> accessibilityService;
    private boolean cancelable = true;
    private Class<?> guideActivity;
    /**
     * Used only for the STORAGE runtime request; defaults to 0.
     */
    private int requestCode;
    private Rationale rationale;
    private PermissionCallback denied;
    private PermissionCallback granted;

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest type(PermissionType type) {
        this.type = type;
        return this;
    }

    public PermissionRequest permission(String permission) {
        this.permission = permission;
        return this;
    }

    public PermissionRequest accessibilityService(Class<?> service) {
        this.accessibilityService = service;
        // Also sets the name to ACCESSIBILITY, so a later permission call replaces the name while
        // the service class stays.
        this.permission = PermissionUtils.ACCESSIBILITY;
        return this;
    }

    public PermissionRequest cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public PermissionRequest guideActivity(Class<?> guideActivity) {
        this.guideActivity = guideActivity;
        return this;
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequest rationale(Rationale rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionRequest onDenied(PermissionCallback denied) {
        this.denied = denied;
        return this;
    }

    public PermissionRequest onGranted(PermissionCallback granted) {
        this.granted = granted;
        return this;
    }

    public void start() {
        // permission must be set first, because the switch in isGranted throws
        // NullPointerException on a null name.
        List<String> permissions = Collections.singletonList(permission);
        if (isGranted()) {
            if (granted != null) {
                granted.onResult(permissions);
            }
            return;
        }
        // Without a Rationale the grant page opens at once, and onDenied is never called.
        if (rationale == null) {
            openPermissionPage();
            return;
        }
        DynamicDialogFragment dialog = rationale.create(permissions);
        // Any result other than POSITIVE counts as a refusal. A cancel by back or outside touch
        // reports nothing, so neither callback runs.
        dialog.setDialogCancelable(cancelable).setOnResultListener(result -> {
            if (result == DialogResult.POSITIVE) {
                openPermissionPage();
            } else if (denied != null) {
                denied.onResult(permissions);
            }
        });
        // show commits a fragment transaction, so start must run before the activity saves its
        // state.
        dialog.show(activity.getSupportFragmentManager(), "permission_rationale");
    }

    private boolean isGranted() {
        switch (permission) {
            case "STORAGE":
                return AndPermission.hasPermissions(activity, Permission.Group.STORAGE);
            case "OVERLAY":
                return PermissionUtils.canDrawOverlays(activity);
            case "USAGE_ACCESS_SETTINGS":
                return PermissionUtils.hasUsageAccess(activity);
            case "NOTIFICATION_LISTENER":
                return PermissionUtils.hasNotificationAccess(activity);
            case "LOCK_SCREEN":
                return PermissionUtils.isLockScreenEnabled(activity);
            case "OPS":
                return PermissionUtils.canStartFromBackground(activity);
            default:
                // Covers ACCESSIBILITY and any unknown name; accessibilityService must be set,
                // since ComponentName needs the class.
                return PermissionUtils.checkAccessibilityService(activity, accessibilityService);
        }
    }

    private void openPermissionPage() {
        if ("STORAGE".equals(permission)) {
            // The outcome arrives in the activity's onRequestPermissionsResult under requestCode;
            // neither onGranted nor onDenied is called for it.
            ActivityCompat.requestPermissions(activity, Permission.Group.STORAGE, requestCode);
            return;
        }
        // The guide screen starts after the settings page, so it sits on top and is seen first; it
        // receives the name so it can reopen the same page.
        activity.startActivity(PermissionUtils.settingsIntent(activity, permission));
        if (guideActivity != null) {
            activity.startActivity(new Intent(activity, guideActivity)
                    .putExtra(LackPermissionActivity.EXTRA_PERMISSION, permission));
        }
    }
}
