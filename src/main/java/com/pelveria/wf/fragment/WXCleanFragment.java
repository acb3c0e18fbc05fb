/*
 * Lets the user clean WeChat files on the shared IM clean screen of the parent class. initData
 * stores a WeChat scan helper in the inherited cleanHelper field. The clean-all and clean-by-title
 * entry points both check the WeChat permission first. If it is missing they request it and
 * return. Otherwise they call prepareClean before cleaning.
 */
package com.pelveria.wf.fragment;

import com.pelveria.wf.base.IMCleanFragment;
import com.pelveria.wf.bi.track.page.PageClickType;
import com.pelveria.wf.bi.track.page.PageTrackUtils;
import com.zxwfx.wf.R;

import core.clean.common.scan.WxCleanHelper;
import core.clean.common.util.permission.access.CleanPermissions;

/**
 * 微信清理
 */
public class WXCleanFragment extends IMCleanFragment {

    public WXCleanFragment(String customTitle, int permissionHint) {
        super(customTitle, permissionHint);
    }

    @Override
    public void initData() {
        // The helper is created once per initData call and replaces any helper already in the
        // inherited field.
        cleanHelper = WxCleanHelper.create();
    }

    @Override
    public void cleanOrRequestPermission() {
        // When the check fails the request is made and the method returns; the user must act again
        // after granting it.
        if (!CleanPermissions.isWxGranted(requireContext())) {
            //判断权限
            CleanPermissions.requestWx(requireContext());
        } else {
            // prepareClean always runs before cleanAll, matching the order used in cleanSelected.
            prepareClean();
            cleanAll();
        }
    }

    @Override
    public void trackDeleteClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "微信里的删除按钮");
    }

    @Override
    public void cleanSelected(String title) {
        // Same permission gate as the clean-all path, so a single titled group is never cleaned
        // without the WeChat permission.
        if (!CleanPermissions.isWxGranted(requireContext())) {
            CleanPermissions.requestWx(requireContext());
        } else {
            prepareClean();
            cleanByTitle(title);
        }
    }

    @Override
    public void trackSaveClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "微信里的保存按钮");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getTitle() {
        // The page title is read from a string resource; the customTitle given to the constructor
        // plays no part here.
        return getString(R.string.cleaner_wx_voice_page_title);
    }
}
