/*
 * Opens the calendar tool, moves its DatePicker and checks the text it builds from the picked
 * date. The text has two lines: the date with its weekday, then how far the date is from today.
 * Expected values are worked out from LocalDate.now, so the test does not depend on the day it
 * runs.
 */
package com.tools.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import com.pelveria.wf.activity.ToolsBoxActivity;
import com.zxwfx.wf.R;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatePickerFragmentTest {

    @Test
    public void pickedDateShowsWeekdayAndDistanceFromToday() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsBoxActivity.class).putExtra("KEY_VALUE", "日历");
        ToolsBoxActivity activity = Robolectric.buildActivity(ToolsBoxActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DatePicker picker = activity.findViewById(R.id.tool_date_picker);
        TextView text = activity.findViewById(R.id.tool_date_text);
        // On open the picker shows today, so the second line says the date is today.
        assertEquals("就是今天", text.getText().toString().split("\n")[1]);

        // DatePicker months count from 0, so 0 is January. updateDate fires the change listener,
        // and the text updates without idling the looper.
        picker.updateDate(2024, 0, 1);
        // Worked example: if today were 2024-01-11, past would be 10 and the line would read 10天前.
        long past = ChronoUnit.DAYS.between(LocalDate.of(2024, 1, 1), LocalDate.now());
        assertEquals("2024年1月1日 星期一\n" + past + "天前", text.getText().toString());

        LocalDate later = LocalDate.now().plusDays(10);
        // getMonthValue counts from 1, so 1 is subtracted to match the picker.
        picker.updateDate(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
        assertEquals("10天后", text.getText().toString().split("\n")[1]);
    }
}
