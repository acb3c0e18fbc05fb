/*
 * Lets the user clean QQ files on the shared IM clean screen of the parent class. initData stores
 * a QQ scan helper in the inherited cleanHelper field. Both clean entry points check the QQ
 * permission first. If it is missing they request it and return. Otherwise they call prepareClean
 * and then clean everything or only one titled group.
 */
package com.pelveria.wf.fragment;

import com.pelveria.wf.base.IMCleanFragment;
import com.pelveria.wf.bi.track.page.PageClickType;
import com.pelveria.wf.bi.track.page.PageTrackUtils;
import com.zxwfx.wf.R;

import core.clean.common.scan.QqCleanHelper;
import core.clean.common.util.permission.access.CleanPermissions;

/**
 * QQ 清理
 */
public class QQCleanFragment extends IMCleanFragment {
    public QQCleanFragment(String customTitle, int permissionHint) {
        super(customTitle, permissionHint);
    }

    @Override
    public void initData() {
        cleanHelper = QqCleanHelper.create();
    }

    @Override
    public void cleanOrRequestPermission() {
        //判断权限
        if (!CleanPermissions.isQqGranted(requireContext())) {
            // Nothing is cleaned on this tap, and nothing here resumes the clean once permission
            // is granted.
            CleanPermissions.requestQq(requireContext());
        } else {
            // prepareClean comes before cleanAll here and before cleanByTitle in cleanSelected, so
            // both paths share the same setup.
            prepareClean();
            cleanAll();
        }
    }

    @Override
    public void trackDeleteClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "QQ里的删除按钮");
    }

    @Override
    public void cleanSelected(String title) {
        if (!CleanPermissions.isQqGranted(requireContext())) {
            CleanPermissions.requestQq(requireContext());
        } else {
            prepareClean();
            cleanByTitle(title);
        }
    }

    @Override
    public void trackSaveClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "QQ里的保存按钮");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getTitle() {
        // The title always comes from a string resource, whatever customTitle was passed to the
        // constructor.
        return getString(R.string.cleaner_qq_voice_page_title);
    }
}
