/*
 * Opens each tool through ToolScreen, which finds a tool by its title and reads back the text it
 * shows. It then compares that text with known results for fixed days or dates.
 */
package com.mediation.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;

import com.mediation.literary.ChickenSoupFragment;
import com.tools.base.ToolScreen;
import com.zxwfx.wf.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tools that read a table by a day: today in history, the day's saying, the star sign. */
@RunWith(RobolectricTestRunner.class)
public class DayToolsTest {

    @Test
    public void todayShowsTheDaysEventsOrSaysThereAreNone() {
        ToolScreen screen = new ToolScreen("往时今日");
        TodayFragment today = (TodayFragment) screen.fragment();
        // showDay takes the month, then the day. 7 July has one listed event, 1 January is checked
        // only for one contained event, and 3 February has none, so it gets the fallback sentence.
        today.showDay(7, 1);
        assertEquals("7月1日 历史上的今天：\n1997年，香港回归祖国。", screen.result());
        today.showDay(1, 1);
        assertTrue(screen.result().contains("欧元正式启用"));
        today.showDay(2, 3);
        assertEquals("2月3日 没有收录的历史事件", screen.result());
    }

    @Test
    public void sayingFollowsTheDayOfTheYear() {
        ToolScreen screen = new ToolScreen("每日鸡汤");
        String[] sayings = screen.activity.getResources().getStringArray(R.array.tool_soup);
        // On opening, the saying is chosen by the day of the year modulo the array length, so the
        // expected entry is computed the same way; for example, day 40 with 30 sayings gives index
        // 10.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        assertEquals(sayings[day % sayings.length], screen.result());
        ((ChickenSoupFragment) screen.fragment()).showDay(8);
        assertEquals("种一棵树最好的时间是十年前，其次是现在。", screen.result());
    }

    @Test
    public void birthdayGivesItsSign() {
        ToolScreen screen = new ToolScreen("星座");
        DatePicker picker = screen.view(R.id.tool_date);
        // DatePicker months count from zero, so 7 is August: 1 August falls in the 23 July to 22
        // August range of the first expected sign, and 10 January falls in the second.
        picker.updateDate(2000, 7, 1);
        assertEquals("狮子座（7月23日—8月22日）\n自信大方，富有领导力。", screen.click(R.id.tool_button));
        picker.updateDate(1995, 0, 10);
        assertTrue(screen.click(R.id.tool_button).startsWith("摩羯座"));
    }
}
