/*
 * Fragment behind a navigation header layout whose five clickable rows share one click handler.
 * That handler switches on the view id. One row opens the system details page for this app.
 * Another starts SettingActivity. The other three log a click event and then open a web page with
 * that row's agreement URL. Each of those three uses one label as both the tracking element name
 * and the page title.
 */
package com.pelveria.wf.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import butterknife.OnClick;

import com.pelveria.wf.activity.other.WebViewActivity;
import com.pelveria.wf.activity.setting.SettingActivity;
import com.pelveria.wf.base.BaseFragment;
import com.pelveria.wf.bi.track.page.PageClickType;
import com.pelveria.wf.bi.track.page.PageTrackUtils;
import com.zxwfx.wf.R;

import core.web.page.agreement.AgreementUrls;

/**
 * 设置
 */
public class SettingFragment extends BaseFragment {
    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        // The fragment inflates the navigation header layout, so the click ids below must exist in
        // it.
        return R.layout.nav_header_main;
    }

    /**
     * Each id listed here gets a listener from SettingFragment_ViewBinding; a row added to the
     * switch but not to this list never fires.
     */
    @OnClick({R.id.navSetting, R.id.navPrivacy, R.id.navRights, R.id.navAgreement, R.id.nav_permission})
    public void onClick(View view) {
        switch (view.getId()) {
            // Builds an ACTION_APPLICATION_DETAILS_SETTINGS intent with a "package:" URI for this
            // app's package, so the system opens this app's own settings page.
            case R.id.nav_permission: {
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    // Any exception from starting the activity, such as no activity handling the
                    // intent, is printed and the tap does nothing.
                    e.printStackTrace();
                }
                break;
            }
            case R.id.navSetting: {
                // Unlike the three agreement rows, this row and the permission row record no
                // tracking event.
                startActivity(new Intent(requireContext(), SettingActivity.class));
                break;
            }
            case R.id.navPrivacy: {
                // Tracking is logged before the page opens, so a tap is counted even if the web
                // page fails to load.
                PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "隐私权政策");
                WebViewActivity.start(requireContext(), AgreementUrls.getPrivacyPolicyUrl(requireContext()), "隐私权政策");
                break;
            }
            case R.id.navRights: {
                PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "权益服务协议");
                WebViewActivity.start(requireContext(), AgreementUrls.getRightsUrl(requireContext()), "权益服务协议");
                break;
            }
            case R.id.navAgreement: {
                PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), "用户协议");
                WebViewActivity.start(requireContext(), AgreementUrls.getAgreementUrl(requireContext()), "用户协议");
                break;
            }
        }
    }
}
