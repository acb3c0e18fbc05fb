/*
 * Swaps in a custom layout after the parent's onCreate has run. Clicks on the back button and the
 * request-permission button both go to onClick, which this class does not declare and so inherits
 * from LackPermissionActivity.
 */
package com.pelveria.wf.activity.other;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.custom.permission.ui.LackPermissionActivity;
import com.zxwfx.wf.R;

public class CustomLackPermissionActivity extends LackPermissionActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_lack_permission);

        findViewById(R.id.toolbar_back).setOnClickListener(CustomLackPermissionActivity.this::onClick);

        findViewById(R.id.btn_request_permission).setOnClickListener(CustomLackPermissionActivity.this::onClick);

        final RelativeLayout adsLayout=findViewById(R.id.ads_layout);
    }
}
