/*
 * Hosts a PermissionFragment inside the layout's content container, after the toolbar is set up.
 */
package com.pelveria.wf.activity.permission;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelveria.wf.fragment.PermissionFragment;
import com.zxwfx.wf.R;

import app.core.common.base.BaseActivity;

public class PermissionActivity extends BaseActivity
{
    @Override public void initView()
    {
        initToolbar();

        FragmentManager supportFragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=supportFragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so only the new one remains. The
        // commit is scheduled and does not run at once.
        transaction.replace(R.id.content,new PermissionFragment());
        transaction.commit();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_permission_two;
    }
}
