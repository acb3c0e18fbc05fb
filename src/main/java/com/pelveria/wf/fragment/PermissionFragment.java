/*
 * Shows a security screen that lists missing permissions as repair suggestions, a section of tool
 * shortcuts, and a risk count at the top. On each resume the fragment re-reads the permission
 * states into its boolean fields and rebuilds suggestionItems and entryList from them. It then
 * refreshes the risk views and passes entryList to the adapter. Item clicks arrive as EventBus
 * events: suggestion items start a permission request with a rationale dialog, and tool items open
 * their screen. The EventBus registration made in initData is removed in onDestroy.
 */
package com.pelveria.wf.fragment;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelveria.wf.activity.clean.CleanActivity;
import com.pelveria.wf.activity.other.CustomLackPermissionActivity;
import com.pelveria.wf.activity.video.KSActivity;
import com.pelveria.wf.activity.video.TikTokActivity;
import com.pelveria.wf.activity.virus.VirusScanningActivity;
import com.pelveria.wf.activity.zh.QQScanActivity;
import com.pelveria.wf.activity.zh.WXScanActivity;
import com.pelveria.wf.base.BaseFragment;
import com.pelveria.wf.bi.track.page.PageClickType;
import com.pelveria.wf.bi.track.page.PageTrackUtils;
import com.pelveria.wf.model.SecurityEntryItemUiModel;
import com.pelveria.wf.model.SecurityEntryItemUiModel.SecurityEntryItemType;
import com.pelveria.wf.model.SecurityEntryUiModel;
import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.locker.app.security.applocker.ui.main.LockerMainActivity;
import com.shouhuclean.adsstatebaidupit.temp.IAccessibilityService;
import com.zxwfx.wf.R;

import java.util.LinkedList;
import java.util.List;

import com.modules.permission.PermissionKit;
import com.modules.permission.callback.PermissionCallback;
import com.modules.permission.dialog.PermissionDialogs;
import com.modules.permission.request.PermissionRequest;
import com.modules.permission.type.PermissionType;
import com.modules.permission.util.PermissionUtils;
import com.modules.text.span.TextSpanBuilder;
import com.modules.text.span.style.range.HighlightRange;
import app.security.adapter.SecurityEntryAdapter;
import app.finish.PreferenceStore;
import com.shared.core.util.device.DeviceSupport;
import app.finish.event.ClickThrottle;
import com.shared.core.util.view.ViewVisibility;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PermissionFragment extends BaseFragment {
    @BindView(R.id.risk_count_text)
    public AppCompatTextView riskCountText;
    @BindView(R.id.riskUnit)
    public AppCompatTextView riskUnit;
    @BindView(R.id.riskRemind)
    public AppCompatTextView riskRemind;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fadsLayout)
    public RelativeLayout fadsLayout;
    @BindView(R.id.top_bg)
    public View topBg;
    @BindView(R.id.riskZanIcon)
    public AppCompatImageView riskZanIcon;

    /**
     * Permission flags are refreshed in onResume, and each false flag adds its matching repair
     * suggestion in buildSecurityEntries.
     */
    public boolean usageAccessGranted;
    public boolean storagePermissionGranted;
    public boolean overlayPermissionGranted;
    public boolean notificationAccessGranted;
    /**
     * This flag is only read when DeviceSupport reports that background popups are supported;
     * otherwise its value has no effect.
     */
    public boolean backgroundPopupGranted;
    /**
     * This flag holds PermissionUtils.isLockScreenEnabled, and it only gates the
     * lock-screen suggestion.
     */
    public boolean lockScreenEnabled = false;

    /**
     * Holds the repair suggestions from the last buildSecurityEntries call, and its size is the
     * risk count. It stays null until the first build, which getRiskCount allows for.
     */
    public List<SecurityEntryItemUiModel> suggestionItems;
    /**
     * Holds the sections given to the adapter: repair, then use, then ads. It is rebuilt as a new
     * list on each resume and dropped in onDestroy.
     */
    public List<SecurityEntryUiModel> entryList;
    /**
     * The adapter is created in initRecyclerView and gets its items only when onResume calls
     * setItems.
     */
    public SecurityEntryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    public void initData() {
        // Registration lets onSecurityItemClick receive events. It is paired with unregister in
        // onDestroy so the bus stops delivering to a destroyed fragment, and EventBus rejects a
        // second register of the same subscriber.
        EventBus.getDefault().register(this);
        initViews();
    }

    public final void initViews() {
        initRecyclerView();
    }

    /**
     * 风险状态修改
     */
    public final void updateRiskStatus() {
        // With zero risks, the status preference is stored as true and an event with code 1012 and
        // no data is posted. With one or more risks, the count text is set and the preference is
        // stored as false. riskCountText is not changed when the count is zero because
        // updateRiskViews hides it.
        int riskCount = getRiskCount();
        if (riskCount == 0) {
            riskRemind.setText(getResources().getText(R.string.permission_great));
            PreferenceStore.put(getActivity(), "SP_SECURITY_CENTER_STATUS", Boolean.TRUE);
            EventBus.getDefault().post(new ClickThrottle<>(1012, null));
        } else {
            riskRemind.setText(getResources().getText(R.string.permission_lost));
            riskCountText.setText(String.valueOf(riskCount));
            PreferenceStore.put(getActivity(), "SP_SECURITY_CENTER_STATUS", Boolean.FALSE);
        }
    }

    public final int getRiskCount() {
        // A null list covers calls made before the first build. An empty list returns 0, just as
        // size would.
        if (suggestionItems == null || suggestionItems.isEmpty()) {
            return 0;
        }
        return suggestionItems.size();
    }

    /**
     * 各种提醒控件展示和消失控制
     */
    public final void updateRiskViews() {
        // Count and unit are shown only when there is a risk, and the icon only when there is none.
        ViewVisibility.INSTANCE.setVisibility(riskCountText, getRiskCount() == 0 ? View.GONE : View.VISIBLE);
        ViewVisibility.INSTANCE.setVisibility(riskUnit, getRiskCount() == 0 ? View.GONE : View.VISIBLE);
        ViewVisibility.INSTANCE.setVisibility(riskZanIcon, getRiskCount() == 0 ? View.VISIBLE : View.GONE);
        // Runs after the visibility changes, so the remind text and stored status follow the same
        // count as the shown views.
        updateRiskStatus();
    }

    @Override
    public void onDestroy() {
        // Unregistering happens before super.onDestroy so no event can reach the fragment during
        // teardown.
        EventBus.getDefault().unregister(this);
        // Empties and drops the entry list; the check skips this when the list was never built or
        // is already empty.
        if (entryList != null && !entryList.isEmpty()) {
            entryList.clear();
            entryList = null;
        }
        super.onDestroy();
    }

    /**
     * Every permission state is re-read on each resume, because the user may change it in system
     * settings while away. Overlay permission is checked only on API 23 and later; older versions
     * count it as granted.
     */
    @Override
    public void onResume() {
        super.onResume();
        PermissionUtils.checkAccessibilityService(requireContext(), IAccessibilityService.class);
        lockScreenEnabled = PermissionUtils.isLockScreenEnabled(requireContext());
        // 存储权限
        storagePermissionGranted = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
        // 应用情况
        usageAccessGranted = PermissionUtils.hasUsageAccess(requireActivity());
        // 通知栏
        notificationAccessGranted = PermissionUtils.hasNotificationAccess(requireContext());
        // 悬浮窗
        overlayPermissionGranted =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PermissionUtils.canDrawOverlays(requireContext()) : true;
        // This flag is read on every device, but it only shapes the list when background popups
        // are supported.
        backgroundPopupGranted = PermissionUtils.canStartFromBackground(requireActivity());
        //风险项目集合
        buildSecurityEntries();
        // Must follow buildSecurityEntries, because the risk views read the suggestionItems list
        // that call has just replaced.
        updateRiskViews();
        // This guard covers a resume before initRecyclerView has created the adapter; in that case
        // the new list is not handed over.
        if (adapter != null) {
            adapter.setItems(entryList);
        }
    }

    /**
     * Builds the rationale dialog for the lock-screen request. The message gets one highlighted
     * character span from HighlightRange, and the title comes from the shared
     * permission_request_dialog_title string; the builders below follow the same shape.
     */
    private DynamicDialogFragment buildLockScreenDialog(List list) {
        FragmentActivity activity = requireActivity();
        TextSpanBuilder builder = TextSpanBuilder.create();
        builder.append("【锁屏显示】开启失败！锁屏保护、超快拦截无法生效，建议立即修复！",
                new HighlightRange(1, 5, null));
        return PermissionDialogs.create(activity, R.string.permission_request_dialog_title, builder);
    }

    /**
     * Rationale dialog for the storage request, which highlights its own span of the message.
     */
    private DynamicDialogFragment buildStorageDialog(List list) {
        FragmentActivity activity = requireActivity();
        TextSpanBuilder builder = TextSpanBuilder.create();
        builder.append("缺少存储权限，无法检测内存垃圾，无法使用垃圾清理和专项清理功能。",
                new HighlightRange(2, 6, null));
        return PermissionDialogs.create(activity, R.string.permission_request_dialog_title, builder);
    }

    /**
     * Rationale dialog for the usage-access request.
     */
    private DynamicDialogFragment buildUsageAccessDialog(List list) {
        FragmentActivity activity = requireActivity();
        TextSpanBuilder builder = TextSpanBuilder.create();
        builder.append("缺少应用使用情况访问权限，无法管理应用耗电、内存占用情况，无法进行应游戏加速。",
                new HighlightRange(2, 12, null));
        return PermissionDialogs.create(activity, R.string.permission_request_dialog_title, builder);
    }

    /**
     * Rationale dialog for the accessibility request; its highlight starts at the first character.
     */
    private DynamicDialogFragment buildAccessibilityDialog(List list) {
        FragmentActivity activity = requireActivity();
        TextSpanBuilder builder = TextSpanBuilder.create();
        builder.append("【无障碍】开启失败！最高级风险拦截无法开启，建议立即修复！",
                new HighlightRange(0, 5, null));
        return PermissionDialogs.create(activity, R.string.permission_request_dialog_title, builder);
    }

    /**
     * Rationale dialog for the overlay request.
     */
    private DynamicDialogFragment buildOverlayDialog(List list) {
        FragmentActivity activity = requireActivity();
        TextSpanBuilder builder = TextSpanBuilder.create();
        builder.append("缺少悬浮窗权限，无法及时拦截并提示风险，无法开启应用锁保护信息安全。",
                new HighlightRange(2, 7, null));
        return PermissionDialogs.create(activity, R.string.permission_request_dialog_title, builder);
    }

    /**
     * Rationale dialog for the notification-listener request.
     */
    private DynamicDialogFragment buildNotificationDialog(List list) {
        FragmentActivity activity = requireActivity();
        TextSpanBuilder builder = TextSpanBuilder.create();
        builder.append("缺少通知栏使用权限，无法拦截和清理无用的应用通知和骚扰信息。",
                new HighlightRange(2, 9, null));
        return PermissionDialogs.create(activity, R.string.permission_request_dialog_title, builder);
    }

    /**
     * Rationale dialog for the background-popup request.
     */
    private DynamicDialogFragment buildBackgroundPopupDialog(List list) {
        FragmentActivity activity = requireActivity();
        TextSpanBuilder builder = TextSpanBuilder.create();
        builder.append("缺少后台弹出界面权限，无法提醒内存不足和手机卡顿",
                new HighlightRange(2, 10, null));
        return PermissionDialogs.create(activity, R.string.permission_request_dialog_title, builder);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecurityItemClick(ClickThrottle<SecurityEntryItemType, Integer> event) {
        // Events with any other code are ignored. Events with code 10021 carry a pair whose first
        // value is the clicked item type.
        if (event.getCode() != 10021) {
            return;
        }
        SecurityEntryItemType type = event.getData().first;
        // A null type ends the method without tracking or any action.
        if (type != null) {
            // request and callback are assigned only in the SUGGEST cases. The USE cases and
            // default return before the shared tail, so the tail runs only for permission
            // requests.
            PermissionRequest request;
            PermissionCallback callback;
            switch (type) {
                // Each SUGGEST case first tracks the click with its own label. It then builds a
                // non-cancelable request with type NONE, a permission key,
                // CustomLackPermissionActivity as guide, request code 0 and its matching rationale
                // dialog.
                case SUGGEST_OPS:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "安全中心开启后台弹出权限按钮");
                    request =
                            PermissionKit.with(requireActivity());
                    request.type(PermissionType.NONE);
                    request.permission("OPS");
                    request.cancelable(false);
                    request.guideActivity(CustomLackPermissionActivity.class);
                    request.requestCode(0);
                    request.rationale(list -> buildBackgroundPopupDialog(list));
                    request.onDenied(denied -> {
                    });
                    callback = granted -> {
                    };
                    break;
                case SUGGEST_NOTI:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "安全中心开启使用通知权限按钮");
                    request =
                            PermissionKit.with(requireActivity());
                    request.type(PermissionType.NONE);
                    request.permission("NOTIFICATION_LISTENER");
                    request.cancelable(false);
                    request.guideActivity(CustomLackPermissionActivity.class);
                    request.requestCode(0);
                    request.rationale(list -> buildNotificationDialog(list));
                    request.onDenied(denied -> {
                    });
                    callback = granted -> {
                    };
                    break;
                case SUGGEST_OVRELAY:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "安全中心开启悬浮窗权限按钮");
                    request =
                            PermissionKit.with(requireActivity());
                    request.type(PermissionType.NONE);
                    request.permission("OVERLAY");
                    request.cancelable(false);
                    request.guideActivity(CustomLackPermissionActivity.class);
                    request.requestCode(0);
                    request.rationale(list -> buildOverlayDialog(list));
                    request.onDenied(denied -> {
                    });
                    callback = granted -> {
                    };
                    break;
                case SUGGEST_APP_LIST:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "安全中心开启应用信息权限按钮");

                    request =
                            PermissionKit.with(requireActivity());
                    request.type(PermissionType.NONE);
                    request.permission("USAGE_ACCESS_SETTINGS");
                    request.cancelable(false);
                    request.guideActivity(CustomLackPermissionActivity.class);
                    request.requestCode(0);
                    request.rationale(list -> buildUsageAccessDialog(list));
                    request.onDenied(denied -> {
                    });
                    callback = granted -> {
                    };
                    break;
                case SUGGEST_STORAGE:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "安全中心开启存储权限按钮");
                    request =
                            PermissionKit.with(requireActivity());
                    request.type(PermissionType.NONE);
                    request.permission("STORAGE");
                    request.cancelable(false);
                    request.guideActivity(CustomLackPermissionActivity.class);
                    request.requestCode(0);
                    request.rationale(list -> buildStorageDialog(list));
                    request.onDenied(denied -> {
                    });
                    callback = granted -> {
                    };
                    break;
                case SUGGEST_LOCKER:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "安全中心开启锁屏显示权限按钮");
                    request =
                            PermissionKit.with(requireActivity());
                    request.permission("LOCK_SCREEN");
                    request.type(PermissionType.NONE);
                    request.cancelable(false);
                    request.guideActivity(CustomLackPermissionActivity.class);
                    request.requestCode(0);
                    request.rationale(list -> buildLockScreenDialog(list));
                    request.onDenied(denied -> {
                    });
                    callback = granted -> {
                    };
                    break;
                case SUGGEST_FIREWALL:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "安全中心开启无障碍权限按钮");
                    request =
                            PermissionKit.with(requireActivity());
                    // The accessibility case names the IAccessibilityService class instead of a
                    // permission key.
                    request.accessibilityService(IAccessibilityService.class);
                    request.type(PermissionType.NONE);
                    request.cancelable(false);
                    request.guideActivity(CustomLackPermissionActivity.class);
                    request.requestCode(0);
                    request.rationale(list -> buildAccessibilityDialog(list));
                    request.onDenied(denied -> {
                    });
                    callback = granted -> {
                    };
                    break;
                // Each USE case tracks the click and then opens its screen directly, with no
                // permission request.
                case USE_WX:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "建议使用微信专清立即清理按钮");
                    WXScanActivity.start(requireActivity(), "");
                    return;
                case USE_QQ:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "建议使用QQ立即加速按钮");
                    QQScanActivity.start(requireActivity());
                    return;
                case USE_RUBBISH:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "建议使用垃圾清理立即清理按钮");
                    CleanActivity.start(requireActivity());
                    return;
                case USE_TIKTOK:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "建议使用抖音专清立即清理按钮");
                    TikTokActivity.start(requireActivity());
                    return;
                case USE_KS:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "建议使用快手专清立即清理按钮");
                    KSActivity.start(requireActivity());
                    return;
                case USE_VIRUS:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "建议使用病毒查杀立即查杀按钮");
                    VirusScanningActivity.start(requireActivity());
                    return;
                case USE_LOCKER:
                    PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                            "安全中心开启锁屏显示权限按钮");
                    // The locker screen is opened through an intent from newIntent rather than a
                    // start helper.
                    startActivity(LockerMainActivity.newIntent(requireActivity()));
                    return;
                default:
                    return;
            }
            // The granted callback is attached last, and start then runs the request configured by
            // the chosen case.
            request.onGranted(callback);
            request.start();
        }
    }

    /**
     * Called from initViews during initData. With no item animator, each full list replacement on
     * resume shows without change animations.
     */
    public final void initRecyclerView() {
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new SecurityEntryAdapter();
        recyclerView.setAdapter(adapter);
    }

    public final void buildSecurityEntries() {
        // New lists are created on every call, so earlier lists are dropped and the adapter gets a
        // fresh entryList.
        entryList = new LinkedList<>();

        SecurityEntryUiModel repairSecurityEntryUiModel = new SecurityEntryUiModel(
                "建议修复", SecurityEntryUiModel.SecurityEntryType.REPAIR);
        // Suggestions are added in a fixed order: lock screen, storage, usage access, overlay,
        // notification, background popup. For example, with storage and overlay denied, everything
        // else granted, and lock screen unsupported, the list is SUGGEST_STORAGE then
        // SUGGEST_OVRELAY, and the risk count is 2.
        suggestionItems = new LinkedList<>();
        // The lock-screen suggestion needs both device support and a disabled lock-screen display;
        // either condition alone adds nothing.
        if (DeviceSupport.INSTANCE.isLockScreenSupported() && !lockScreenEnabled) {
            suggestionItems.add(
                    new SecurityEntryItemUiModel(
                            R.mipmap.ic_security_locker,
                            "锁屏保护失效",
                            "开启锁屏显示，更快一步拦截",
                            "去开启",
                            SecurityEntryItemType.SUGGEST_LOCKER)
            );
        }

        if (!storagePermissionGranted) {
            suggestionItems.add(
                    new SecurityEntryItemUiModel(
                            R.mipmap.ic_security_storage_suggest,
                            "手机加速失效",
                            "需要开启存储权限",
                            "去开启",
                            SecurityEntryItemType.SUGGEST_STORAGE)
            );
        }

        if (!usageAccessGranted) {
            suggestionItems.add(
                    new SecurityEntryItemUiModel(
                            R.mipmap.ic_security_applist_suggest,
                            "应用安全防护失效",
                            "需要开启应用使用情况权限",
                            "去开启",
                            SecurityEntryItemType.SUGGEST_APP_LIST)
            );
        }

        if (!overlayPermissionGranted) {
            suggestionItems.add(
                    new SecurityEntryItemUiModel(
                            R.mipmap.ic_security_ovrelay_suggest,
                            "风险拦截失效",
                            "需要开启显示在上层权限",
                            "去开启",
                            SecurityEntryItemType.SUGGEST_OVRELAY)
            );
        }

        if (!notificationAccessGranted) {
            suggestionItems.add(
                    new SecurityEntryItemUiModel(
                            R.mipmap.ic_security_noti_suggest,
                            "通知管理失效",
                            "需要开启通知栏使用权限",
                            "去开启",
                            SecurityEntryItemType.SUGGEST_NOTI)
            );
        }
        // On devices without background-popup support, no popup suggestion is added, whatever the
        // flag holds.
        if (DeviceSupport.INSTANCE.isBackgroundPopupSupported()) {
            if (!backgroundPopupGranted) {
                suggestionItems.add(
                        new SecurityEntryItemUiModel(
                                R.mipmap.ic_security_ops_suggest,
                                "优化提醒失效",
                                "需要开启允许后台弹出界面权限",
                                "去开启",
                                SecurityEntryItemType.SUGGEST_OPS)
                );
            }
        }

        // Set all generated suggestions into the repair status entry.
        repairSecurityEntryUiModel.setItemUiModelList(suggestionItems);

        SecurityEntryUiModel useEntryModel = new SecurityEntryUiModel(
                "建议使用", SecurityEntryUiModel.SecurityEntryType.USE);

        List<SecurityEntryItemUiModel> useEntryItems = new LinkedList<>();
        // USE_WX and USE_QQ are offered only when storage is granted. In the example above,
        // storage is denied, so the use section holds only USE_VIRUS.
        if (storagePermissionGranted) {
            useEntryItems.add(
                    new SecurityEntryItemUiModel(
                            R.mipmap.ic_tool_wechat,
                            "微信加速",
                            "删除多余、重复聊天文件",
                            "立即加速",
                            SecurityEntryItemType.USE_WX)
            );
            useEntryItems.add(
                    new SecurityEntryItemUiModel(
                            R.mipmap.ic_tool_qq,
                            "QQ加速",
                            "删除多余、重复聊天文件",
                            "立即加速",
                            SecurityEntryItemType.USE_QQ)
            );
        }

        // USE_VIRUS is added unconditionally, so the use section is never empty and the check
        // below always adds it.
        useEntryItems.add(
                new SecurityEntryItemUiModel(
                        R.mipmap.ic_tool_virus,
                        "病毒查杀",
                        "定期查杀，保护个人隐私",
                        "立即查杀",
                        SecurityEntryItemType.USE_VIRUS)
        );
        useEntryModel.setItemUiModelList(useEntryItems);

        // The repair section is shown only when at least one suggestion exists. With zero
        // suggestions the list starts with the use section.
        if (!repairSecurityEntryUiModel.getItemUiModelList().isEmpty()) {
            entryList.add(repairSecurityEntryUiModel);
        }

        if (!useEntryModel.getItemUiModelList().isEmpty()) {
            entryList.add(useEntryModel);
        }

        // An ads section is added last on every build.
        entryList.add(new SecurityEntryUiModel(
                "广告", SecurityEntryUiModel.SecurityEntryType.ADS));
        // Reports the number of suggestions as a warning event, once per build.
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_WARNING.getEventName(), String.valueOf(suggestionItems.size()));
    }
}
