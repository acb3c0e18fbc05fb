/*
 * Hosts ToolChestFragment and checks that its outer list and its nested section lists start the
 * right activities. The outer RecyclerView has four rows. Position 0 opens CleanActivity directly,
 * and other rows are titled sections, each holding an inner RecyclerView. The section helper
 * checks a row's title and returns its inner list, so a tap goes through two adapters. Started
 * activities are read from the host's shadow, and the controller is torn down at the end.
 */
package com.pelveria.wf.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveria.wf.activity.clean.CleanActivity;
import com.pelveria.wf.activity.manager.AppManagerActivity;
import com.pelveria.wf.activity.zh.WXScanActivity;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * findViewHolderForAdapterPosition returns null for rows that are not laid out, so the tall window
 * keeps every outer row bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ToolChestFragmentTest {

    @Test
    public void headerAndToolsOpenTheirScreens() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        ToolChestFragment fragment = new ToolChestFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling lets the RecyclerViews lay out their rows before the test asks them for view
        // holders.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.requireView().findViewById(R.id.tool_entry_list);

        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(CleanActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Runs work posted by the first click before the section lists are used.
        shadowOf(Looper.getMainLooper()).idle();

        // The section at outer position 1 must carry this title, and its first tool opens
        // WXScanActivity.
        RecyclerView fast = section(list, 1, "强力加速");
        fast.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WXScanActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        RecyclerView more = section(list, 3, "推荐工具");
        assertEquals(3, more.getAdapter().getItemCount());
        // Inner position 1 of the section at outer position 3. Checking its title first ties the
        // click to that item and not only to its position.
        View uninstall = more.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("卸载应用", ((TextView) uninstall.findViewById(R.id.itemTitle)).getText().toString());
        uninstall.performClick();
        assertEquals(AppManagerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Runs pause, stop and destroy so the fragment's teardown runs inside the test.
        controller.pause().stop().destroy();
    }

    /**
     * A row that is not laid out makes this throw NullPointerException, and a wrong title fails
     * the assertion before the inner list is returned.
     */
    private static RecyclerView section(RecyclerView list, int position, String title) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(title, ((TextView) row.findViewById(R.id.chestEntryTitle)).getText().toString());
        return row.findViewById(R.id.chestEntryRecycler);
    }
}
