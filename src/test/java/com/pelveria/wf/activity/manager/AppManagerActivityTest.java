/*
 * Checks the app manager screen end to end on Robolectric. Fake packages go into the shadow
 * package manager, a file is written under one app's external data folder, and the screen is
 * launched from the intent its static start method fires. The test then expects three things: only
 * user apps, ordered by first-install time with the newest first; a size line that counts the
 * external data file; and an uninstall button that sends a delete request for the row's package.
 */
package com.pelveria.wf.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.model.AppFileModel;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import core.clean.common.util.format.FileSizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    /**
     * Registers a package with the host's shadow package manager. The label goes in
     * nonLocalizedLabel so it shows without string resources, and flags decide whether the app
     * counts as a system app.
     */
    private static void install(FragmentActivity host, String pkg, String label, long installed, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.firstInstallTime = installed;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(host.getPackageManager()).installPackage(info);
    }

    @Test
    public void listsUserAppsNewestFirstAndUninstalls() throws IOException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        install(host, "com.old.app", "Old", 1_000L, 0);
        install(host, "com.new.app", "New", 3_000L, 0);
        // This app is the newest of the three by install time, but FLAG_SYSTEM must keep it out of
        // the list entirely.
        install(host, "com.sys.app", "System", 5_000L, ApplicationInfo.FLAG_SYSTEM);
        // Writes 2048 zero bytes into the newer app's external files folder, so the first row's
        // info text must contain this size as FileSizeFormatter renders it.
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/com.new.app/files/a.bin");
        data.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(data)) {
            out.write(new byte[2048]);
        }

        // start() only asks the host to launch the screen, so the intent is read back from the
        // shadow and used to build the real activity.
        AppManagerActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.app_list);
        // Rows are sorted by firstInstallTime descending, so New at 3000 comes before Old at 1000.
        String[] names = {"New", "Old"};
        for (int i = 0; i < names.length; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.app_name);
            assertEquals(names[i], name.getText().toString());
        }
        for (AppFileModel app : activity.apps) {
            assertNotEquals("com.sys.app", app.getPkg());
        }
        TextView info = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_info);
        assertTrue(info.getText().toString().contains(FileSizeFormatter.format(2048)));

        // After sorting, row 0 is New, so the delete intent must carry package:com.new.app.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_uninstall).performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.new.app"), uninstall.getData());
    }
}
