package com.tools.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.pelveria.wf.activity.ToolsBoxActivity;
import com.zxwfx.wf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {

    @Before
    public void startServer() {
        StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void defaultToolShowsKnownCityAndMessageForUnknown() throws Exception {
        ToolsBoxActivity activity = Robolectric.buildActivity(ToolsBoxActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof WeatherFragment);
        TextView today = activity.findViewById(R.id.tool_weather_today);
        TextView days = activity.findViewById(R.id.tool_weather_days);

        query(activity, "北京");
        assertEquals("北京 今天：晴 -3～5℃", today.getText().toString());
        String[] next = days.getText().toString().split("\n");
        assertEquals(2, next.length);
        assertTrue(next[0].endsWith("：多云 -4～3℃"));

        query(activity, "拉萨");
        assertEquals("没有找到拉萨的天气", today.getText().toString());
        assertEquals("", days.getText().toString());

        ((EditText) activity.findViewById(R.id.tool_weather_city)).setText(" ");
        activity.findViewById(R.id.tool_weather_query).performClick();
        assertEquals("请输入内容", today.getText().toString());
    }

    private static void query(ToolsBoxActivity activity, String city) throws InterruptedException {
        TextView today = activity.findViewById(R.id.tool_weather_today);
        String before = today.getText().toString();
        ((EditText) activity.findViewById(R.id.tool_weather_city)).setText(city);
        activity.findViewById(R.id.tool_weather_query).performClick();
        for (int i = 0; i < 100 && today.getText().toString().equals(before); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
