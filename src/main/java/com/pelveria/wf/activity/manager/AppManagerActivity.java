/*
 * Lists installed apps without the system flag, newest install first, each with its icon, package,
 * install date and a size estimate, and lets the user request an uninstall. The list is rebuilt in
 * onResume, so coming back from the system uninstall dialog drops an app that was removed.
 * loadApps refills the shared apps list that the adapter reads by position. The holder's button
 * sends an ACTION_DELETE intent for the package it is bound to.
 */
package com.pelveria.wf.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.AppFileModel;
import com.zxwfx.wf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.common.base.BaseActivity;
import core.clean.common.util.format.FileSizeFormatter;

/**
 * 卸载应用: the installed apps that are not system apps, newest first; 卸载 asks the system to
 * uninstall one.
 */
public class AppManagerActivity extends BaseActivity {
    /**
     * Backing list for AppAdapter. It is cleared and refilled in place on every resume, so the
     * adapter always reads this one instance.
     */
    public final List<AppFileModel> apps = new ArrayList<>();
    public AppAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AppManagerActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_manager;
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(R.string.app_manager_title));
        RecyclerView listView = findViewById(R.id.app_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up apps that were installed or removed while the screen
        // was away.
        loadApps();
    }

    public final void loadApps() {
        PackageManager pm = getPackageManager();
        apps.clear();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo ai = info.applicationInfo;
            // Skips packages without ApplicationInfo and any with FLAG_SYSTEM set; updated system
            // apps keep that flag, so they are left out as well.
            if (ai == null || (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            AppFileModel app = new AppFileModel();
            app.setPkg(info.packageName);
            app.setName(String.valueOf(ai.loadLabel(pm)));
            app.setIcon(ai.loadIcon(pm));
            app.setFirstInstall(info.firstInstallTime);
            // The size is the APK file's length plus everything under the app's Android/data
            // folder on external storage. For example, a 40 MB APK with 10 MB there shows 50 MB;
            // internal app data is not counted.
            long size = ai.sourceDir == null ? 0 : new File(ai.sourceDir).length();
            app.setData(size + sizeOf(new File(Environment.getExternalStorageDirectory(), "Android/data/" + info.packageName)));
            apps.add(app);
        }
        // Compares b to a, which gives a descending order by first install time. Long.compare
        // avoids the overflow that subtracting two timestamps could cause.
        Collections.sort(apps, (a, b) -> Long.compare(b.getFirstInstall(), a.getFirstInstall()));
        adapter.notifyDataSetChanged();
    }

    /**
     * Recursively sums file lengths. listFiles gives null for a plain file, and then the file's
     * own length is used; a folder that doesn't exist adds 0, since File.length returns 0 for it.
     */
    public static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    public final void uninstall(AppFileModel app) {
        // A package: URI with ACTION_DELETE opens the system's uninstall confirmation; the outcome
        // shows up only through the reload in onResume.
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPkg())));
    }

    public class AppAdapter extends RecyclerView.Adapter<AppViewHolder> {
        @NonNull
        @Override
        public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_manager, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
            holder.bind(apps.get(position));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView infoView;
        public AppFileModel app;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.app_icon);
            nameView = itemView.findViewById(R.id.app_name);
            infoView = itemView.findViewById(R.id.app_info);
            // The listener reads the holder's app field at click time, so a recycled holder acts
            // on the app it was last bound to.
            itemView.findViewById(R.id.app_uninstall).setOnClickListener(v -> uninstall(app));
        }

        public void bind(AppFileModel app) {
            this.app = app;
            iconView.setImageDrawable(app.getIcon());
            nameView.setText(app.getName());
            infoView.setText(getString(R.string.app_manager_info, app.getPkg(),
                    DateFormat.format("yyyy-MM-dd", app.getFirstInstall()), FileSizeFormatter.format(app.getData())));
        }
    }
}
