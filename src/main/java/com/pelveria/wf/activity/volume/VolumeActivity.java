/*
 * Screen that shows the device volume as a percentage, a ring and an icon, lists preset suggestion
 * rows plus a final amplify row, and keeps that UI in step with the amplifying flag held by
 * AmplifyHelper. VolumeMonitor pushes changes into onVolumeChanged, while taps arrive as EventBus
 * ClickThrottle events, code 10011 for a suggestion row and 10012 for the amplify row. On Android
 * M and later, amplifying needs notification policy access, so an amplify tap either toggles at
 * once or first opens the system access settings and resumes in onActivityResult under request
 * code 1001. The setup order in init matters because later steps read fields that earlier steps
 * create.
 */
package com.pelveria.wf.activity.volume;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelveria.wf.bi.track.page.PageClickType;
import com.pelveria.wf.bi.track.page.PageTrackUtils;
import com.pelveria.wf.model.VolumeMaxButtonUiModel;
import com.pelveria.wf.model.VolumeSuggestUiModel;
import com.pelveria.wf.model.VolumeUiModel;
import com.pelveria.wf.utils.uicomponent.widget.CircularLinesProgress;
import com.zxwfx.wf.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.core.common.base.BaseActivity;
import app.wifi.core.utils.volume.VolumeController;
import app.wifi.core.utils.volume.VolumeMonitor;
import app.finish.event.ClickThrottle;
import app.wifi.core.utils.audio.amplify.AmplifyHelper;
import app.security.adapter.VolumeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VolumeActivity extends BaseActivity implements VolumeMonitor.Listener {
    @BindView(R.id.volume_suggest_list)
    public RecyclerView volumeSuggestList;
    @BindView(R.id.volume_progress_text)
    public AppCompatTextView volumeProgressText;
    @BindView(R.id.volume_progress)
    public CircularLinesProgress volumeProgress;
    @BindView(R.id.volume_image)
    public AppCompatImageView volumeImage;
    @BindView(R.id.volume_increase_text)
    public AppCompatTextView volumeIncreaseText;
    /**
     * Four suggestion models followed by maxButtonModel as the last entry, which is why code here
     * calls refreshLastItem after changing that model.
     */
    public List<VolumeUiModel> suggestItems;
    public VolumeAdapter suggestAdapter;

    /**
     * Started in initVolumeControl with this activity as its listener and stopped in onDestroy.
     */
    public VolumeMonitor volumeMonitor;

    public VolumeController volumeController;

    /**
     * Created in initVolumeControl before initSuggestItems adds it to the list; its status text
     * switches between the amplify and close-amplify strings.
     */
    public VolumeMaxButtonUiModel maxButtonModel;

    public final void initPlaceholder() {
    }

    @Override
    public void onVolumeChanged(int value) {
        // Runs for monitor callbacks and is also called directly after a suggestion tap, so the
        // text, ring and icon update the same way on both paths.
        volumeProgressText.setText(MessageFormat.format("{0}%", value));
        volumeProgress.setCurrentProgress(value);
        //update volume ic when volume changed
        updateVolumeIcon(value);
        //volume left 100 while amplifying: amplification is over, so reset its state
        if (AmplifyHelper.isAmplifying(this) && value != 100) {
            // Example: the flag is set and the value drops to 80, so the button goes back to the
            // amplify label and the flag is cleared; at exactly 100 nothing here changes.
            maxButtonModel.setButtonStatus(getString(R.string.volume_amplification));
            // The monitor starts in initVolumeControl before initSuggestList creates the adapter,
            // so an early callback can still find it null.
            if (suggestAdapter != null) {
                suggestAdapter.refreshLastItem();
            }
            volumeIncreaseText.setText(getString(R.string.text_increase_volume));
            AmplifyHelper.setAmplifying(this, false);
        }
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initToolbar();
        setToolbarTitle(getString(R.string.volume_title));
        init();
    }

    /**
     * Order matters: initVolumeControl creates maxButtonModel and volumeController,
     * initSuggestItems then adds that model to the list, and initSuggestList wraps the finished
     * list in the adapter.
     */
    public final void init() {
        this.initPlaceholder();
        this.initVolumeControl();
        this.initSuggestItems();
        this.initSuggestList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_volume;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the policy access screen opened in onMaxVolumeClick is handled;
        // resultCode is ignored and access is checked again directly.
        if (requestCode != 1001) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Below M neither branch runs, so nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                Toast.makeText(this, "未开启勿扰权限，无法帮您一键放大音量", Toast.LENGTH_LONG).show();
            } else {
                toggleAmplify();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the subscriber and stops the monitor so that neither EventBus posts nor
        // volume callbacks reach this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (volumeMonitor != null) {
            volumeMonitor.stop();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onMaxVolumeClick(ClickThrottle<Integer, Integer> event) {
        // Both subscribers take the same event type, so each one receives every ClickThrottle post
        // and filters it by code; any other code is ignored.
        if (event.getCode() == 10012) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!notificationManager.isNotificationPolicyAccessGranted()) {
                    // Without access the settings screen opens, and the toggle waits until
                    // onActivityResult sees that access was granted.
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    startActivityForResult(intent, 1001);
                } else {
                    toggleAmplify();
                }
            }
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuggestItemClick(ClickThrottle<Integer, Integer> event) {
        if (event.getCode() == 10011) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), "音量增大应用按钮");
            // Only the second value of the pair is applied, and the first is only checked for
            // null. Example: a pair of (0, -5) sets volume 0, while (0, 60) sets 60.
            Pair<Integer, Integer> percent = event.getData();
            Integer min = percent.first;
            Integer max = percent.second;
            if (min != null && max != null) {
                int clampedMax = max < 0 ? 0 : max;
                volumeController.setVolume(clampedMax);
                // Reads the volume back instead of reusing clampedMax, so the UI shows what the
                // controller reports.
                onVolumeChanged(volumeController.getVolume());
            }
        }
    }

    public final boolean isMuted(int value) {
        // Only exactly zero counts as muted; a value of 1 already shows the unmuted icon.
        return value == 0;
    }

    public final void toggleAmplify() {
        // Switching off needs both the flag and a volume of 100. Example: the flag is set but the
        // volume is 70, so the else branch runs and amplifies again.
        if (AmplifyHelper.isAmplifying(VolumeActivity.this) && volumeController.getVolume() == 100) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), "音量增大关闭扩音按钮");
            volumeController.restoreVolume();
            maxButtonModel.setButtonStatus(VolumeActivity.this.getString(R.string.volume_amplification));
            AmplifyHelper.setAmplifying(VolumeActivity.this, false);
            volumeIncreaseText.setText(getString(R.string.text_increase_volume));
        } else {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), "音量增大一键扩音按钮");
            volumeController.amplifyVolume();
            maxButtonModel.setButtonStatus(VolumeActivity.this.getString(R.string.volume_amplification_close));
            AmplifyHelper.setAmplifying(VolumeActivity.this, true);
            volumeIncreaseText.setText(getString(R.string.text_increase_already_max_volume));
        }
        // Redraws the list's last entry, maxButtonModel, after its status text changed.
        suggestAdapter.refreshLastItem();
    }

    public final void initSuggestItems() {
        suggestItems = new ArrayList<>();
        VolumeSuggestUiModel song = new VolumeSuggestUiModel(R.drawable.ic_volume_song, "聆听歌曲", 60, 0);
        VolumeSuggestUiModel video = new VolumeSuggestUiModel(R.drawable.ic_volume_video, "观看视频", 80, 1);
        VolumeSuggestUiModel work = new VolumeSuggestUiModel(R.drawable.ic_volume_work, "工作时刻", 20, 2);
        VolumeSuggestUiModel rest = new VolumeSuggestUiModel(R.drawable.ic_volume_rest, "休息时间", 0, 3);
        suggestItems.add(song);
        suggestItems.add(video);
        suggestItems.add(work);
        suggestItems.add(rest);
        suggestItems.add(maxButtonModel);

    }

    public final void initSuggestList() {
        // With no item animator, updates such as refreshLastItem are applied without a change
        // animation.
        volumeSuggestList.setItemAnimator(null);
        volumeSuggestList.setLayoutManager(new LinearLayoutManager(this));
        VolumeAdapter adapter = new VolumeAdapter(suggestItems);
        suggestAdapter = adapter;
        volumeSuggestList.setAdapter(adapter);
    }

    public final void updateVolumeIcon(int value) {
        int id = isMuted(value) ? R.drawable.ic_volume_mute : R.drawable.ic_volume_unmute;
        volumeImage.setImageDrawable(ContextCompat.getDrawable(this, id));
    }

    public final void initVolumeControl() {
        maxButtonModel = new VolumeMaxButtonUiModel();
        volumeMonitor = new VolumeMonitor(this);
        volumeMonitor.addListener(this);
        volumeMonitor.start();

        volumeController = new VolumeController(this);
        //init state
        volumeProgressText.setText(MessageFormat.format("{0}%", volumeController.getVolume()));
        volumeProgress.setCurrentProgress(volumeController.getVolume());
        // Sets the button status before initSuggestList binds the list, so the first render
        // already shows the matching label.
        updateAmplifyState();
    }

    /**
     * Reconciles the flag on entry: a volume still at 100 keeps the close label, while any lower
     * volume shows the amplify label but leaves the flag as it is.
     */
    public final void updateAmplifyState() {
        //when the amplify is in progress we need to reset status to amplify again.
        if (AmplifyHelper.isAmplifying(VolumeActivity.this) && volumeController.getVolume() == 100) {
            maxButtonModel.setButtonStatus(VolumeActivity.this.getString(R.string.volume_amplification_close));
            volumeIncreaseText.setText(getString(R.string.text_increase_already_max_volume));
        } else {
            maxButtonModel.setButtonStatus(VolumeActivity.this.getString(R.string.volume_amplification));
            volumeIncreaseText.setText(getString(R.string.text_increase_volume));
        }
        updateVolumeIcon(volumeController.getVolume());
    }


}
