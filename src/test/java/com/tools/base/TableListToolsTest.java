/*
 * Opens the list tools through ToolScreen and taps rows by position. The lesson and science tools
 * put a row's full text in the result view. The tips, blessings and copywriting tools copy the
 * row's text to the clipboard and report the copy in the result view.
 */
package com.tools.base;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListView;

import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The list tools: a tap shows an entry's text, or copies it. */
@RunWith(RobolectricTestRunner.class)
public class TableListToolsTest {

    /**
     * performItemClick with a null view calls the item click listener directly. Idling lets the
     * result text update before it is read.
     */
    private static String tap(ToolScreen screen, int position) {
        ListView list = screen.view(R.id.tool_list);
        list.performItemClick(null, position, position);
        ToolScreen.idle();
        return screen.result();
    }

    @Test
    public void lessonsAndQuestionsShowTheirText() {
        ToolScreen lessons = new ToolScreen("健康课堂");
        // The list item itself is the short title, while a tap shows the longer text behind it.
        assertEquals("多喝水", ((ListView) lessons.view(R.id.tool_list)).getItemAtPosition(0));
        assertEquals("每天保证7至8小时睡眠，尽量在晚上11点前入睡。", tap(lessons, 1));
        // Tapping row 0 after row 1 shows only row 0's text, so each tap replaces the result.
        assertEquals("成年人每天宜饮水1500至1700毫升，少量多次，不要等口渴再喝。", tap(lessons, 0));

        ToolScreen nous = new ToolScreen("科普常识");
        assertEquals("木星。", tap(nous, 0));
        assertEquals("皮肤。", tap(nous, 1));
    }

    @Test
    public void tipsBlessingsAndCopyWritingCopyOnTap() {
        String[][] cases = {
                {"生活小窍门", "切之前把洋葱放进冰箱冷藏半小时。", "用保鲜膜包住香蕉的根部，可以放得更久。"},
                {"祝福", "生日快乐，愿你每一天都被温柔以待！", "毕业快乐，愿你前程似锦，未来可期！"},
                {"圈文案", "把日子过成诗，慢慢来，一切都来得及。", "今天也辛苦了，晚安，好梦。"},
        };
        for (String[] c : cases) {
            ToolScreen screen = new ToolScreen(c[0]);
            // The clipboard is taken from the tool's own activity, the same service the tool
            // writes to.
            ClipboardManager clipboard = (ClipboardManager) screen.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The result text adds a prefix, but the clip holds the bare row text.
            assertEquals("已复制：" + c[1], tap(screen, 1));
            assertEquals(c[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // A second tap on another row replaces the clip, so the clipboard always holds the
            // latest tap.
            tap(screen, 4);
            assertEquals(c[2], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }
}
