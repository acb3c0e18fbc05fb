/*
 * Opens each calculating tool through ToolScreen, fills in its inputs and reads the result text
 * after a click. The results are BMI from height and weight, names from surname and sex, a
 * psychology result from the chosen options, and a memory round whose length grows after a right
 * answer. The memory test moves the main looper's clock past the display delay before it types the
 * answer. It ends by destroying the activity in the middle of a round and running the clock again.
 */
package com.tool.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.tools.base.ToolScreen;
import com.zxwfx.wf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/** The tools that work a result out of the answers: BMI, baby names, the psychology test, the memory game. */
@RunWith(RobolectricTestRunner.class)
public class CalcToolsTest {

    /**
     * type returns the same screen, so the height, the weight and the click chain into one
     * expression.
     */
    private static String bmi(ToolScreen screen, String height, String weight) {
        return screen.type(R.id.tool_height, height).type(R.id.tool_weight, weight).click(R.id.tool_button);
    }

    @Test
    public void bmiAndItsClass() {
        ToolScreen screen = new ToolScreen("记体重");
        // Worked example: 70 / 1.75² = 70 / 3.0625 ≈ 22.86, which is shown as 22.9 and falls in
        // the normal class. An empty height gives the input error and no number.
        assertEquals("BMI：22.9（正常）", bmi(screen, "175", "70"));
        assertEquals("BMI：31.2（肥胖）", bmi(screen, "160", "80"));
        assertEquals("请输入正确的身高和体重", bmi(screen, "", "60"));
    }

    @Test
    public void namesDependOnlyOnSurnameAndSex() {
        ToolScreen screen = new ToolScreen("宝宝起名");
        String boys = screen.type(R.id.tool_input, "李").click(R.id.tool_button);
        // Five names, each the surname followed by two non-space characters, separated by two
        // spaces.
        assertTrue(boys.matches("(李\\S\\S  ){4}李\\S\\S"));
        // A second click gives the same text, so the names depend on the inputs only and not on
        // chance.
        assertEquals(boys, screen.click(R.id.tool_button));
        ((RadioGroup) screen.view(R.id.tool_sex)).check(R.id.tool_girl);
        String girls = screen.click(R.id.tool_button);
        assertNotEquals(boys, girls);
        // Switching to girl names changes the output, and the five names are distinct.
        assertEquals(5, new HashSet<>(Arrays.asList(girls.split("  "))).size());
        assertEquals("请输入内容", screen.type(R.id.tool_input, "").click(R.id.tool_button));
    }

    /**
     * The questions layout alternates a label and a RadioGroup, so the groups sit at odd child
     * indexes 1, 3, 5 and so on. choice is the index of the option inside each group.
     */
    private static String answerAll(ToolScreen screen, int choice) {
        LinearLayout questions = screen.view(R.id.tool_questions);
        for (int i = 1; i < questions.getChildCount(); i += 2) {
            RadioGroup group = (RadioGroup) questions.getChildAt(i);
            group.check(group.getChildAt(choice).getId());
        }
        return screen.click(R.id.tool_button);
    }

    @Test
    public void psychologyScorePicksTheResult() {
        ToolScreen screen = new ToolScreen("心理测试");
        // Clicking before any answer gives the prompt to answer every question.
        assertEquals("请先回答全部题目", screen.click(R.id.tool_button));
        // Answering every question with option 0 and answering every question with option 2 must
        // land in different results.
        assertTrue(answerAll(screen, 0).startsWith("你是内敛沉稳的人"));
        assertTrue(answerAll(screen, 2).startsWith("你是热情主动的人"));
    }

    @Test
    public void memoryRoundGrowsAfterARightAnswerAndLeavingMidRoundIsSafe() {
        ToolScreen screen = new ToolScreen("记忆训练");
        // Submitting before a round has started gives the prompt to press start.
        assertEquals("请先点击开始，再输入数字", screen.click(R.id.tool_button));
        String digits = screen.click(R.id.tool_start);
        assertTrue(digits.matches("\\d{3}"));
        // Advancing the clock 3 seconds gets past the display delay, after which the result text
        // asks for the 3 digits.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("请输入刚才的3位数字", screen.result());
        // A right answer lengthens the next round from 3 to 4 digits.
        assertEquals("正确！下一轮4位", screen.type(R.id.tool_input, digits).click(R.id.tool_button));

        digits = screen.click(R.id.tool_start);
        assertTrue(digits.matches("\\d{4}"));
        // Changes only the last digit, so the guess is wrong in exactly one place: a last digit of
        // 0 becomes 1, and any other digit becomes 0.
        String wrong = digits.substring(0, 3) + (digits.charAt(3) == '0' ? '1' : '0');
        assertEquals("错误，正确答案是" + digits, screen.type(R.id.tool_input, wrong).click(R.id.tool_button));
        // After a wrong answer the next round still has 4 digits.
        assertTrue(screen.click(R.id.tool_start).matches("\\d{4}"));

        // Destroys the activity while a round is on screen, then runs the clock past the delay so
        // that any pending callback fires after destroy. The test passes if nothing throws.
        screen.controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }
}
