/*
 * Shows the images found by a prior scan in two tabs, cached images and screenshots, each labelled
 * with its total size. initView reads the scan results from ScanManager, builds the two file
 * lists, records each tab's size in tabSizes and wires the ViewPager and TabLayout together. The
 * activity registers with EventBus in initView and unregisters in onDestroy, and onFileDeleted
 * rewrites a tab's size label while it is registered. The size labels depend on tabSizes, and
 * onFileDeleted depends on both lists, so all of them must be set before any deletion event
 * arrives.
 */
package com.pelveria.wf.activity.picture;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelveria.wf.bi.track.page.PageClickType;
import com.pelveria.wf.bi.track.page.PageTrackUtils;
import com.google.android.material.tabs.TabLayout;
import com.zxwfx.wf.R;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import module.core.app.util.FileSizeUtils;
import app.finish.event.ClickThrottle;
import module.core.app.adapter.ImagePagerAdapter;
import app.core.common.base.BaseActivity;
import module.core.app.scan.ScanManager;

import androidx.core.util.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureCleanActivity extends BaseActivity {
	@BindView(R.id.tab_layout)
	public TabLayout tabLayout;

	@BindView(R.id.view_pager)
	public ViewPager viewPager;

	public PagerAdapter adapter;

	public List<File> cacheFiles;
	public List<File> screenshotFiles;
	// Each tab's size when the screen opened; deleted files read as 0 bytes afterwards.
	public final long[] tabSizes = new long[2];

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen;
	 * PictureScanningActivity calls this with itself right after finishing.
	 */
	public static void start(Context mContext) {
		Intent intent = new Intent(mContext, PictureCleanActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	@Override
	public void initView() {
		// This must stay paired with the unregister in onDestroy, or the bus keeps a reference to
		// a destroyed activity.
		EventBus.getDefault().register(this);

		initToolbar();
		setToolbarTitle(getString(R.string.image_clean_title));

		//目前只有2种图片清理 一种缓存文件， 一种手机截图，如果需要新增就加在这里
		final int TAB_COUNT = 2;
		// Each getter may return null or an empty list, so every addAll below is guarded and both
		// lists end up non-null even when nothing was found.
		LinkedList<File> tmpCache = ScanManager.getInstance().getCacheImages();
		LinkedList<File> tmpScreenshot = ScanManager.getInstance().getScreenshots();
		LinkedList<File> tmpSimilar = ScanManager.getInstance().getSimilarImages();
		LinkedList<File> tmpBlur = ScanManager.getInstance().getBlurImages();

		// Tab 0 uses cache, similar and blur images, and tab 1 uses the screenshots.
		// onFileDeleted maps positions 0 and 1 to the same lists, so the two mappings must stay in
		// step.
		cacheFiles = new ArrayList<>();
		if (tmpCache != null && !tmpCache.isEmpty()) {
			cacheFiles.addAll(tmpCache);
		}

		if (tmpSimilar != null && !tmpSimilar.isEmpty()) {
			cacheFiles.addAll(tmpSimilar);
		}

		screenshotFiles = new ArrayList<>();
		if (tmpScreenshot != null && !tmpScreenshot.isEmpty()) {
			screenshotFiles.addAll(tmpScreenshot);
		}

		if (tmpBlur != null && !tmpBlur.isEmpty()) {
			cacheFiles.addAll(tmpBlur);
		}

		// With TAB_COUNT at 2, only cases 0 and 1 of the switch run.
		for (int i = 0; i < TAB_COUNT; i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null);
			TextView title = view.findViewById(R.id.tab_title);
			TextView size = view.findViewById(R.id.tab_size);

			switch (i) {
				case 0:
					title.setText("缓存图片");
					// This stores the starting size before any deletion, so later labels subtract
					// from this fixed base.
					tabSizes[0] = FileSizeUtils.totalSize(cacheFiles);
					size.setText(Formatter.formatShortFileSize(this, FileSizeUtils.totalSize(cacheFiles)).toUpperCase());
					break;
				case 1:
					title.setText("手机截图");
					tabSizes[1] = FileSizeUtils.totalSize(screenshotFiles);
					size.setText(Formatter.formatShortFileSize(this, FileSizeUtils.totalSize(screenshotFiles)).toUpperCase());
					break;
				case 2:
					title.setText("相似照片");
					break;
				case 3:
					title.setText("模糊照片");
					break;
				default:
					break;
			}
			tabLayout.addTab(tabLayout.newTab().setCustomView(view));
		}

		// Passing the tab count keeps the page count equal to the number of tabs.
		adapter = new ImagePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), "图片");
		viewPager.setAdapter(adapter);
		// A limit of count minus one keeps every page alive: with 2 pages the limit is 1, so
		// neither fragment is torn down when the user switches tabs.
		viewPager.setOffscreenPageLimit(adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);
		// This listener and the tab listener below sync both ways: a swipe selects the matching
		// tab, and a tab tap moves the pager.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});

		onInitComplete();
	}

	public final void onInitComplete() {
		// Hook after the tabs are set up; nothing to do yet
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_picture_clean;
	}


	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Keep
	public void onFileDeleted(ClickThrottle cleanMsg) {

		// Some files of one tab were deleted: data is (tab position, deleted size)
		if (cleanMsg.getCode() == 4009) {
			PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), "图片专清删除按钮");

			// The cast is unchecked; a payload that is not a Pair of Integer and Long fails when
			// its fields are read.
			Pair<Integer, Long> pair = (Pair<Integer, Long>) cleanMsg.getData();

			final Long deletedSize = pair.second;
			final int fragmentPos = pair.first;
			if (tabLayout != null) {
				TabLayout.Tab tab = tabLayout.getTabAt(fragmentPos);
				if (tab != null) {
					View customView = tab.getCustomView();
					TextView text = customView.findViewById(R.id.tab_size);
					if (text != null) {
						List<File> files;
						switch (fragmentPos) {
							case 0:
								files = cacheFiles;
								break;
							case 1:
								files = screenshotFiles;
								break;
							default:
								files = null;
								break;
						}

						// Any position other than 0 or 1 throws, so senders must use only those
						// two.
						if (files == null) {
							throw new IllegalArgumentException(MessageFormat.format("fragmentPos: {0} not support",
									fragmentPos));
						}
						// The label shows the tab's first size minus deletedSize. For example, 10 MB
						// listed with 4 MB deleted shows 6 MB, so deletedSize must be the total
						// deleted from that tab so far, not just this batch.
						text.setText(Formatter.formatShortFileSize(this, tabSizes[fragmentPos] - deletedSize).toUpperCase());
					}
				}
			}
		}

		// All files of one tab were deleted: data holds the tab position
		if (cleanMsg.getCode() == 4010) {
			// Only the position is read here; the label is set to zero whatever the Long holds.
			Pair<Integer, Long> pair = (Pair<Integer, Long>) cleanMsg.getData();
			int fragmentPos = pair.first;
			if (tabLayout != null) {
				TabLayout.Tab tab = tabLayout.getTabAt(fragmentPos);
				if (tab != null) {
					View customView = tab.getCustomView();
					TextView text = customView.findViewById(R.id.tab_size);
					text.setText(Formatter.formatShortFileSize(this, 0).toUpperCase());
				}
			}
		}
	}
}
