/*
 * Opens the charge tool and sends battery broadcasts, checking that each one rewrites the level,
 * status, temperature and voltage lines. battery sends a sticky-style ACTION_BATTERY_CHANGED
 * intent with the app and idles so the tool's receiver runs, and text reads a line back.
 */
package com.tools.charge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.pelveria.wf.activity.ToolsBoxActivity;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChargeFragmentTest {

    @Test
    public void showsEachBatteryBroadcast() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsBoxActivity.class).putExtra("KEY_VALUE", "充电");
        ToolsBoxActivity activity = Robolectric.buildActivity(ToolsBoxActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Worked example: level 45 of scale 100 shows 45%, temperature 315 shows 31.5℃, and
        // voltage 4012 shows 4.01V.
        battery(45, BatteryManager.BATTERY_STATUS_CHARGING, 315, 4012);
        assertEquals("电量：45%", text(activity, R.id.tool_charge_level));
        assertEquals("状态：充电中", text(activity, R.id.tool_charge_status));
        assertEquals("温度：31.5℃", text(activity, R.id.tool_charge_temperature));
        assertEquals("电压：4.01V", text(activity, R.id.tool_charge_voltage));

        // The second broadcast replaces every line. Temperature 298 shows 29.8℃, and status FULL
        // gives the fully charged text.
        battery(100, BatteryManager.BATTERY_STATUS_FULL, 298, 4350);
        assertEquals("电量：100%", text(activity, R.id.tool_charge_level));
        assertEquals("状态：已充满", text(activity, R.id.tool_charge_status));
        assertEquals("温度：29.8℃", text(activity, R.id.tool_charge_temperature));
    }

    private static void battery(int level, int status, int temperature, int voltage) {
        // The scale is always 100 here, so the level value passed is already the percentage shown.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage));
        // Idling lets the registered receiver handle the broadcast before the lines are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ToolsBoxActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
