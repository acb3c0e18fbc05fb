/*
 * Settings screen that shows a version label and opens the user agreement, privacy policy or
 * rights page in WebViewActivity. Tapping the update row shows a toast and records a click
 * instead. A page-browse event is sent from initView and again for every new intent delivered to
 * this instance.
 */
package com.pelveria.wf.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelveria.wf.activity.other.WebViewActivity;
import com.pelveria.wf.bi.track.EventType;
import com.pelveria.wf.bi.track.model.PageBrowseEventModel;
import com.pelveria.wf.bi.track.page.PageClickType;
import com.pelveria.wf.bi.track.page.PageTrackUtils;
import com.zxwfx.wf.R;

import app.core.common.base.BaseActivity;
import lib.sdk.core.support.EventTracker;
import lib.sdk.core.support.TrackEvent;
import core.web.page.agreement.AgreementUrls;

public class SettingActivity extends BaseActivity {

	@BindView(R.id.version)
	public TextView version;

	@Override
	public void initView() {
		initToolbar();
		setToolbarTitle(getString(R.string.setting));
		version.setText(String.format("当前版本V%s", "1.0.0"));
		trackPageBrowse();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_setting;
	}

	@OnClick({R.id.agreement, R.id.policy, R.id.rights, R.id.update_layout})
	public void onClick(View v) {
		// WebViewActivity.start is reached only after one of the three link cases has set both
		// values; the other paths return first.
		String url = null;
		String title = null;
		switch (v.getId()) {
			case R.id.agreement:
				url = AgreementUrls.getAgreementUrl(this);
				title = "用户协议";
				break;
			case R.id.policy:
				url = AgreementUrls.getPrivacyPolicyUrl(this);
				title = "隐私权政策";
				break;
			case R.id.rights:
				url = AgreementUrls.getRightsUrl(this);
				title = "权益服务协议";
				break;
			// The update row records its click and returns before any web page is opened.
			case R.id.update_layout:
				trackUpdateClick();
				Toast.makeText(this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
				return;
			default:
				return;
		}
		WebViewActivity.start(this, url, title);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		trackPageBrowse();
	}

	/**
	 * The page is identified by this class's full name under the PAGE_BROWSE event name.
	 */
	public final void trackPageBrowse() {
		TrackEvent<PageBrowseEventModel> trackEvent = new TrackEvent<>();
		PageBrowseEventModel pageBrowserModel = new PageBrowseEventModel();
		pageBrowserModel.setPageBrowseName(SettingActivity.class.getName());
		trackEvent.setEventName(EventType.PAGE_BROWSE.getEventName());
		trackEvent.setEventData(pageBrowserModel);
		EventTracker.track(trackEvent);
	}

	public final void trackUpdateClick() {
		PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), "我的设置点击检查更新按钮");
	}
}
