/*
 * Result screen shown after a task, opened through start or startAndFinishCurrent with the task's
 * event type in the FINISH_TYPE extra. onCreate reads that extra and runs setupRecycler, which
 * fills the titles and creates the adapter. It then runs bindHalves, which needs that adapter,
 * then setupAds, and only after these registers on EventBus. Taps on either half post a
 * ClickThrottle with code 10022 and that half's item type, and onFinishItemClick, this activity's
 * own subscriber, turns the type into the matching screen. Back presses post code 1011 before
 * leaving, and onDestroy unregisters from the bus.
 */
package com.pelveria.wf.activity.finish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelveria.wf.activity.battery.BatteryOptimizationActivity;
import com.pelveria.wf.activity.clean.CleanActivity;
import com.pelveria.wf.activity.clean.MemoryCleanActivity;
import com.pelveria.wf.activity.cool.CPUCoolActivity;
import com.pelveria.wf.activity.notification.NotificationActivity;
import com.pelveria.wf.activity.permission.SecurityCheckActivity;
import com.pelveria.wf.activity.video.KSActivity;
import com.pelveria.wf.activity.video.TikTokActivity;
import com.pelveria.wf.activity.video.WaterMelonVideoActivity;
import com.pelveria.wf.activity.virus.VirusScanningActivity;
import com.pelveria.wf.activity.wifi.SpeedUpActivity;
import com.pelveria.wf.activity.zh.WXScanActivity;
import com.pelveria.wf.model.FinishItemModel;
import com.pelveria.wf.model.FinishModel;
import com.locker.app.security.applocker.ui.main.LockerMainActivity;
import com.zxwfx.wf.R;

import java.util.List;
import java.util.Random;

import app.finish.FinishUtilsKt;
import app.finish.PreferenceStore;
import app.cleaner.common.util.device.info.DeviceInfoUtils;
import app.finish.event.ClickThrottle;
import app.cleaner.common.adapter.FinishItemAdapter;

import org.greenrobot.eventbus.ThreadMode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FinishActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.small_title)
    public TextView smallTitle;
    @BindView(R.id.big_title)
    public TextView bigTitle;
    @BindView(R.id.adsLayout)
    public RelativeLayout adsLayout;
    @BindView(R.id.halvesLeftIcon)
    public AppCompatImageView halvesLeftIcon;
    @BindView(R.id.halvesLeftTitle)
    public AppCompatTextView halvesLeftTitle;
    @BindView(R.id.halvesLeftBubble)
    public AppCompatImageView halvesLeftBubble;
    @BindView(R.id.halvesLeftContent)
    public AppCompatTextView halvesLeftContent;
    @BindView(R.id.halvesRightIcon)
    public AppCompatImageView halvesRightIcon;
    @BindView(R.id.halvesRightTitle)
    public AppCompatTextView halvesRightTitle;
    @BindView(R.id.halvesRightContent)
    public AppCompatTextView halvesRightContent;
    @BindView(R.id.halvesDiver)
    public View halvesDiver;

    /**
     * Created in setupRecycler and null before that, so bindHalves must run after setupRecycler.
     */
    public FinishItemAdapter adapter;

    /**
     * Set only in the network-speed case of setupTitles, to a value from 15 to 30.
     */
    public int randomPercent;
    /**
     * Item types of the two halves, set in bindHalves and sent by the click handlers; a null type
     * makes onFinishItemClick ignore the tap.
     */
    public String leftItemType;
    public String rightItemType;

    @OnClick({R.id.halvesLeftIcon, R.id.halvesLeftTitle, R.id.halvesLeftBubble, R.id.halvesLeftContent})
    public void halvesLeftClick() {
        // Posts instead of navigating directly; onFinishItemClick receives the event on the main
        // thread because this activity stays registered from the end of onCreate until onDestroy.
        EventBus.getDefault().post(new ClickThrottle<>(10022, new Pair(leftItemType, 0)));
    }

    @OnClick({R.id.halvesRightIcon, R.id.halvesRightTitle, R.id.halvesRightContent})
    public void halvesRightClick() {
        EventBus.getDefault().post(new ClickThrottle<>(10022, new Pair(rightItemType, 0)));
    }

    @Override
    public void onStart() {
        // On API 23 and up the status bar uses dark icons and content is laid out behind it; from
        // API 21 the bar is made transparent, all before super.onStart.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onStart();
    }

    /**
     * Routes the toolbar back arrow through onBackPressed, so it posts the same 1011 event as the
     * hardware key.
     */
    private void onToolbarBackClick(final View view) {
        onBackPressed();
    }

    /**
     * Starts the result screen without closing the caller; FLAG_ACTIVITY_NEW_TASK allows a context
     * that is not an activity.
     */
    public static void start(Context context, String eventType) {
        Intent intent = new Intent(context, FinishActivity.class);
        intent.putExtra("FINISH_TYPE", eventType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as start, but finishes the calling activity right after, so that screen does not stay
     * behind this one; CPUCoolActivity calls it on completion.
     */
    public static void startAndFinishCurrent(Activity activity, String eventType) {
        Intent intent = new Intent(activity, FinishActivity.class);
        intent.putExtra("FINISH_TYPE", eventType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Takes nextInt(bound) modulo the span size and shifts by min: for randomInRange(15, 30),
     * nextInt gives 0 to 29, modulo 16 gives 0 to 15, so the result is 15 to 30.
     */
    public final int randomInRange(int min, int bound) {
        Random random = new Random();
        return random.nextInt(bound) % (bound - min + 1) + min;
    }

    public final void preloadAd(String eventType) {
    }

    /**
     * Fills both halves from the model that buildFinishModel returns for this event type, then
     * fills the grid list. When the right item's title equals the fixed literal below, the right
     * half and its divider are hidden and the right item is left out of the list, although its
     * views are still filled; otherwise all four views are made visible again.
     */
    public final void bindHalves(String eventType) {
        FinishModel model = FinishUtilsKt.buildFinishModel(this, eventType);

        leftItemType = model.getLeft().getSecurityEntryItemType();
        rightItemType = model.getRight().getSecurityEntryItemType();

        this.halvesLeftIcon.setImageResource(model.getLeft().getSecurityImageRes());
        this.halvesLeftTitle.setText(model.getLeft().getSecurityTitle());
        this.halvesLeftContent.setText(model.getLeft().getSecurityContent());

        if (model.getRight().getSecurityTitle().equals("应用锁")) {
            this.halvesRightIcon.setVisibility(View.GONE);
            this.halvesRightTitle.setVisibility(View.GONE);
            this.halvesRightContent.setVisibility(View.GONE);
            this.halvesDiver.setVisibility(View.GONE);
        } else {
            this.halvesRightIcon.setVisibility(View.VISIBLE);
            this.halvesRightTitle.setVisibility(View.VISIBLE);
            this.halvesRightContent.setVisibility(View.VISIBLE);
            this.halvesDiver.setVisibility(View.VISIBLE);
        }

        this.halvesRightIcon.setImageResource(model.getRight().getSecurityImageRes());
        this.halvesRightTitle.setText(model.getRight().getSecurityTitle());
        this.halvesRightContent.setText(model.getRight().getSecurityContent());

        // The left item goes in at index 0 of the list from getList and the right item is
        // appended, before that list is handed to the adapter.
        List<FinishItemModel> items = model.getList();
        items.add(0, model.getLeft());

        if (!model.getRight().getSecurityTitle().equals("应用锁")) {
            items.add(model.getRight());
        }

        adapter.setItems(model.getList());
    }

    /**
     * Titles are set first; then a fresh adapter replaces any earlier one and is wired to a
     * 4-column grid with a default item animator and fixed size.
     */
    public final void setupRecycler(String eventType) {
        setupTitles(eventType);

        adapter = new FinishItemAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public final void setupTitles(String eventType) {
        // A null or empty type returns here and leaves every title at its layout value; an
        // unmatched type does the same through the default case.
        if (TextUtils.isEmpty(eventType)) return;
        // The toolbar title is looked up directly rather than bound, so the layout must contain
        // toolbar_title.
        TextView subTitle = findViewById(R.id.toolbar_title);
        switch (eventType) {
            case "EVENT_TYPE_CPU":
                subTitle.setText(getResources().getString(R.string.cpu_title));
                bigTitle.setText(getResources().getString(R.string.finish_cpu_big_title));
                this.smallTitle.setText("您的手机已达到最佳状态");
                break;
            case "EVENT_TYPE_WATER_MELON":
                subTitle.setText(getResources().getString(R.string.water_melon_title));
                // The big title depends on a stored flag that is read with a default of false.
                bigTitle.setText((Boolean) PreferenceStore.get(this, "SP_WATER_MELON_30_MINUTE_FLAG", false) ? "这里很干净！看看其他功能" : "加速完成");
                this.smallTitle.setText("您的手机已达到最佳状态");
                break;
            case "EVENT_TYPE_DAILY_SPEED":
                subTitle.setText(getResources().getString(R.string.ram_title));
                // Shows the released amount, formatted with formatShortFileSize, only when memory
                // was cleaned; otherwise it shows a fixed text.
                if (DeviceInfoUtils.isMemoryCleaned(this)) {
                    long avail = DeviceInfoUtils.getReleasedMemory(this);
                    bigTitle.setText(getString(R.string.finish_speed_big_title, Formatter.formatShortFileSize(this, avail)));
                } else {
                    bigTitle.setText(getString(R.string.finish_speed_big_title_text));
                }
                this.smallTitle.setText("您的手机已达到最佳状态");
                break;
            case "EVENT_TYPE_TIK_TOK":
            case "EVENT_TYPE_KS":
                // Shared case; the equality check picks the toolbar string for each of the two
                // event types.
                subTitle.setText(getResources().getString(eventType.equals("EVENT_TYPE_TIK_TOK") ? R.string.tiktok_title : R.string.ks_title));
                this.bigTitle.setText("加速完成");
                this.smallTitle.setText("您的手机已达到最佳状态");
                break;
            case "EVENT_TYPE_BATTERY":
                subTitle.setText(getResources().getString(R.string.battery_opt_title));
                // nextInt(20) + 10 gives 10 to 29 minutes.
                int randomBattery = new Random().nextInt(20) + 10;
                bigTitle.setText("已延长续航" + randomBattery + "分钟");
                this.smallTitle.setText("您的手机已达到最佳状态");
                break;
            case "EVENT_TYPE_NETWORK_SPEED":
                subTitle.setText(getResources().getString(R.string.finish_wifi));
                // The value is kept in randomPercent and shown in the big title followed by a
                // percent sign.
                randomPercent = randomInRange(15, 30);
                bigTitle.setText(getString(R.string.speed_up_result_title, randomPercent) + "%");
                int totalSize = (Integer) PreferenceStore.get(this, "SP_CACHE_DOWNLOAD_SPEED", 0);
                int percentRatio = randomPercent / 100;
                this.smallTitle.setText("您的手机已达到最佳状态");
                break;
            case "EVENT_TYPE_NOTIFICATION":
                subTitle.setText(getResources().getString(R.string.notification_clean_title));
                // The count is read as a string with a default of "0" and formatted into the small
                // title.
                String notificationCount = (String) PreferenceStore.get(this, "SP_NOTIFICATION_CLEAN_NUM",
                        "0");
                String format = String.format(getString(R.string.notification_finish_sub_title), notificationCount);
                bigTitle.setText(getString(R.string.notification_finish_title));
                this.smallTitle.setText(format);
                break;
            case "EVENT_DEEP_CLEAN":
                this.bigTitle.setText("加速完成");
                this.smallTitle.setText("您的手机已达到最佳状态");
                subTitle.setText(getResources().getString(R.string.cache_title));
                break;
            case "EVENT_TYPE_SECURITY_CHECK":
                subTitle.setText(getResources().getString(R.string.security_check_title));
                bigTitle.setText("检测完成");
                this.smallTitle.setText("建议优化以下功能");
                break;
            case "EVENT_TYPE_VIRUS":
                subTitle.setText(getResources().getString(R.string.virus_title));
                bigTitle.setText(getString(R.string.finish_virus_big_title));
                this.smallTitle.setText("建议优化以下功能");
                break;
            default:
                break;
        }
    }

    public final void setupAds(String eventType) {
        showAds(eventType, adsLayout);
        preloadAd(eventType);
    }

    public final void showAds(String eventType, RelativeLayout container) {
        if (TextUtils.isEmpty(eventType)) return;
        if (eventType.equals("EVENT_TYPE_DAILY_SPEED")) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        ButterKnife.bind(this);

        // getStringExtra returns null when the extra is absent, and setupTitles then returns
        // early.
        String eventType = getIntent().getStringExtra("FINISH_TYPE");

        setupRecycler(eventType);
        bindHalves(eventType);
        setupAds(eventType);

        // Set here because the toolbar back view is not bound through ButterKnife.
        findViewById(R.id.toolbar_back).setOnClickListener(this::onToolbarBackClick);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The only unregister call, matching the register call at the end of onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onFinishItemClick(final ClickThrottle<String, Integer> event) {
        // Only code 10022 with a non-null type is handled, so the 1011 back event and others pass
        // through.
        if (event.getCode() == 10022 && event.getData().first != null) {
            String action = event.getData().first;
            // An unknown type starts nothing but still finishes this screen.
            switch (action) {
                case "TIKTOK":
                    TikTokActivity.start(this);
                    break;
                case "WX":
                    WXScanActivity.start(this, "finish");
                    break;
                case "WATER_CLEAN":
                    WaterMelonVideoActivity.start(this);
                    break;
                case "KS":
                    KSActivity.start(this);
                    break;
                case "SPEED":
                    MemoryCleanActivity.start(this);
                    break;
                case "CLEAN":
                    CleanActivity.start(this);
                    break;
                case "VIRUS":
                    VirusScanningActivity.start(this);
                    break;
                case "BATTERY":
                    BatteryOptimizationActivity.start(this);
                    break;
                case "WIFI":
                    SpeedUpActivity.launch(this);
                    break;
                case "SECURITY_CHECK":
                    SecurityCheckActivity.launch(this);
                    break;
                case "NOTIFY":
                    NotificationActivity.start(this);
                    break;
                case "CPU":
                    CPUCoolActivity.start(this);
                    break;
                case "LOCKER":
                    startActivity(LockerMainActivity.newIntent(this));
                    break;
            }
            // Every type except WX closes this screen after starting the next one; WX keeps it
            // open underneath.
            if (!action.equals("WX")) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Posted before super while this activity is still registered; its own subscriber ignores
        // code 1011, so the event only reaches other subscribers.
        EventBus.getDefault().post(new ClickThrottle<>(1011, new Pair(1, 1)));
        super.onBackPressed();
    }
}
