/*
 * Checks the tools that look their input up in a built-in table, each opened by title through
 * ToolScreen. lookup types into tool_input and clicks tool_button. Each tool is checked with an
 * input it finds, an input it does not find (echoed in the not-found message) and an invalid
 * input.
 */
package com.tools.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tools that look an input up in a table. */
@RunWith(RobolectricTestRunner.class)
public class LookupToolsTest {

    private static String lookup(ToolScreen screen, String input) {
        return screen.type(R.id.tool_input, input).click(R.id.tool_button);
    }

    @Test
    public void mobileNumberShowsItsPlaceAndCarrier() {
        ToolScreen screen = new ToolScreen("手机查询");
        assertEquals("省份：北京\n城市：北京\n运营商：中国移动", lookup(screen, "13800138000"));
        // Leading and trailing spaces are trimmed, so the padded number is still found.
        assertTrue(lookup(screen, " 18905711234 ").contains("杭州"));
        // Ten digits are rejected before any lookup, because eleven are required.
        assertEquals("请输入正确的11位手机号码", lookup(screen, "1380013800"));
        // A number of the right length with no table entry gives the not-found message, which
        // contains the input.
        assertEquals("未找到“17700001111”的记录", lookup(screen, "17700001111"));
    }

    @Test
    public void surnameGarbageAndNutrientTables() {
        // Each row holds the tool title, an input in its table, a fragment of the expected result,
        // and an input missing from the table.
        String[][] cases = {
                {"姓氏起源", "王", "太原", "欧阳"},
                {"姓氏起源", "赵", "造父", "司马"},
                {"垃圾分类", "电池", "有害垃圾", "手机"},
                {"垃圾分类", "塑料瓶", "可回收物", "玻璃"},
                {"营养成分", "苹果", "热量52千卡", "榴莲"},
                {"营养成分", "鸡蛋", "蛋白质13.3克", "豆腐"},
        };
        for (String[] c : cases) {
            ToolScreen screen = new ToolScreen(c[0]);
            assertTrue(c[1], lookup(screen, c[1]).contains(c[2]));
            assertEquals("未找到“" + c[3] + "”的记录", lookup(screen, c[3]));
            // Input made only of spaces counts as empty.
            assertEquals("请输入内容", lookup(screen, "  "));
        }
    }
}
