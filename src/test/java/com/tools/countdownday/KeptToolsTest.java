package com.tools.countdownday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SeekBar;

import com.tools.base.ToolScreen;
import com.zxwfx.wf.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tools that keep what the user enters: count-down days, life notes, the font size. */
@RunWith(RobolectricTestRunner.class)
public class KeptToolsTest {

    private static Object row(ToolScreen screen, int position) {
        return ((ListView) screen.view(R.id.tool_list)).getItemAtPosition(position);
    }

    private static int rows(ToolScreen screen) {
        return ((ListView) screen.view(R.id.tool_list)).getCount();
    }

    private static void addEvent(ToolScreen screen, String name, int daysFromToday) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, daysFromToday);
        DatePicker picker = screen.view(R.id.tool_date);
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        screen.type(R.id.tool_input, name).click(R.id.tool_button);
    }

    @Test
    public void countDownDaysAreKeptWithDaysLeftOrPast() {
        ToolScreen screen = new ToolScreen("倒数日");
        addEvent(screen, "旅行", 10);
        addEvent(screen, "搬家", -3);
        assertEquals("请输入内容", screen.type(R.id.tool_input, "").click(R.id.tool_button));

        ToolScreen again = new ToolScreen("倒数日");
        assertEquals(2, rows(again));
        assertTrue(row(again, 0).toString().matches("旅行 \\d{4}-\\d\\d-\\d\\d 还有10天"));
        assertTrue(row(again, 1).toString().endsWith("已过3天"));
    }

    @Test
    public void lifeNotesAreAddedKeptAndDeleted() {
        ToolScreen screen = new ToolScreen("生活记录");
        screen.type(R.id.tool_input, "晨跑五公里").click(R.id.tool_button);
        screen.type(R.id.tool_input, "读完一本书").click(R.id.tool_button);
        assertEquals("请输入内容", screen.type(R.id.tool_input, " ").click(R.id.tool_button));

        ToolScreen again = new ToolScreen("记录生活");
        assertEquals(2, rows(again));
        assertTrue(row(again, 0).toString().endsWith("\n读完一本书"));
        ListView list = again.view(R.id.tool_list);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals("已删除一条记录", again.result());
        assertEquals(1, rows(again));
        assertTrue(row(again, 0).toString().endsWith("\n晨跑五公里"));
    }

    @Test
    public void fontSizeFollowsTheSliderAndIsKept() {
        ToolScreen screen = new ToolScreen("字体放大");
        assertEquals("当前字号18sp：这是一段示例文字", screen.result());
        ((SeekBar) screen.view(R.id.tool_seek)).setProgress(20);
        assertEquals("当前字号32sp：这是一段示例文字", screen.result());

        ToolScreen again = new ToolScreen("字体放大");
        assertEquals(20, ((SeekBar) again.view(R.id.tool_seek)).getProgress());
        assertEquals("当前字号32sp：这是一段示例文字", again.result());
    }
}
