/*
 * Shows one of two panels depending on whether notification listener access is granted, checked
 * again on every onResume. Without access, the user is sent to the system listener settings and
 * accessRequested is set. On return with access granted, the listener component is restarted once.
 * With access, the list and the count read NotificationCleanService.INTERCEPTED directly. clean
 * empties that list, stores the count, posts an event and opens the finish screen, and a third
 * button opens the whitelist screen.
 */
package com.pelveria.wf.activity.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.service.notification.StatusBarNotification;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.activity.finish.FinishActivity;
import com.pelveria.wf.service.NotificationCleanService;
import com.zxwfx.wf.R;

import org.greenrobot.eventbus.EventBus;

import app.core.common.base.BaseActivity;
import app.finish.NotificationAccessHelper;
import app.finish.PreferenceStore;
import app.finish.event.ClickThrottle;

/**
 * Notification clean: without notification access it explains and opens the system's listener
 * settings; with access it lists what NotificationCleanService intercepted, and 一键清理 clears it.
 */
public class NotificationActivity extends BaseActivity {
    public View accessLayout;
    public View listLayout;
    public TextView countText;
    /**
     * Reads INTERCEPTED directly rather than a copy, so the rows and the count text agree after
     * each refresh in onResume.
     */
    public final NotificationListAdapter adapter = new NotificationListAdapter();
    /** Set when the user is sent to the settings page, so the listener is rebound on return. */
    public boolean accessRequested;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(R.string.notification_clean_title));
        NotificationAccessHelper.initWhiteList(this);
        accessLayout = findViewById(R.id.notification_access_layout);
        listLayout = findViewById(R.id.notification_list_layout);
        countText = findViewById(R.id.notification_count);
        RecyclerView list = findViewById(R.id.rv_notification);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btn_notification_access).setOnClickListener(v -> {
            accessRequested = true;
            // This action string opens the notification listener settings page; the result is
            // picked up only in onResume.
            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        });
        findViewById(R.id.btn_notification_clean).setOnClickListener(v -> clean());
        findViewById(R.id.btn_notification_whitelist).setOnClickListener(
                v -> startActivity(new Intent(this, NotificationSettingActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean granted = NotificationAccessHelper.isNotificationListenerEnabled(this);
        // The restart happens only right after the user was sent to settings, and the flag is
        // cleared first so it runs once per request. If access is still missing, the flag stays
        // set, so a later grant still triggers the restart.
        if (granted && accessRequested) {
            accessRequested = false;
            NotificationAccessHelper.restartComponent(this, NotificationCleanService.class);
        }
        accessLayout.setVisibility(granted ? View.GONE : View.VISIBLE);
        listLayout.setVisibility(granted ? View.VISIBLE : View.GONE);
        // The whole list is redrawn because INTERCEPTED may have changed while the screen was
        // paused.
        countText.setText(getString(R.string.notification_intercepted, NotificationCleanService.INTERCEPTED.size()));
        adapter.notifyDataSetChanged();
    }

    public void clean() {
        // The count is taken before clearing, so the stored value is the number removed, saved as
        // a string: 7 intercepted stores "7".
        int count = NotificationCleanService.INTERCEPTED.size();
        NotificationCleanService.INTERCEPTED.clear();
        PreferenceStore.put(this, "SP_NOTIFICATION_CLEAN_NUM", String.valueOf(count));
        // Sends a ClickThrottle carrying 1020 and no payload to subscribers of the default
        // EventBus.
        EventBus.getDefault().post(new ClickThrottle<>(1020, null));
        FinishActivity.startAndFinishCurrent(this, "EVENT_TYPE_NOTIFICATION");
    }

    class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return NotificationCleanService.INTERCEPTED.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows keep no fields, so an anonymous ViewHolder just wraps the inflated view, and
            // binding looks up the child views each time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notification, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            StatusBarNotification sbn = NotificationCleanService.INTERCEPTED.get(position);
            View row = holder.itemView;
            PackageManager pm = getPackageManager();
            CharSequence app = sbn.getPackageName();
            // When the package is no longer installed, the catch leaves the package name as the
            // label and does not set the icon.
            try {
                ApplicationInfo info = pm.getApplicationInfo(sbn.getPackageName(), 0);
                app = info.loadLabel(pm);
                ((ImageView) row.findViewById(R.id.notification_icon)).setImageDrawable(info.loadIcon(pm));
            } catch (PackageManager.NameNotFoundException ignored) {
                // uninstalled since: the package name stands for the app
            }
            ((TextView) row.findViewById(R.id.notification_app)).setText(app);
            ((TextView) row.findViewById(R.id.notification_title)).setText(
                    sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE));
            ((TextView) row.findViewById(R.id.notification_time)).setText(
                    DateFormat.format("MM-dd HH:mm", sbn.getPostTime()));
        }
    }
}
