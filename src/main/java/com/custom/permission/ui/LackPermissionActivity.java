/*
 * The permission name is read once in onCreate. onClick either closes the screen or opens that
 * permission's system page again through PermissionUtils.settingsIntent, and it takes effect only
 * for views that a subclass registers.
 */
package com.custom.permission.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.modules.permission.util.PermissionUtils;
import com.zxwfx.wf.R;

/**
 * Guide screen shown over a permission's settings page; the permission comes in EXTRA_PERMISSION.
 * Subclasses set the layout (toolbar_back, btn_request_permission) and route clicks to onClick.
 */
public class LackPermissionActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_PERMISSION = "permission";

    protected String permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permission = getIntent().getStringExtra(EXTRA_PERMISSION);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_back) {
            // When PermissionRequest starts this screen right after the settings page, finishing
            // it uncovers that page.
            finish();
        } else if (view.getId() == R.id.btn_request_permission) {
            startActivity(PermissionUtils.settingsIntent(this, permission));
        }
    }
}
