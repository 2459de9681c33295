/*
 * Files a record of a kind for today through xfj/save, then taps that kind's entry on the home
 * screen. The test expects the daily-limit message as a toast and no activity started. Before any
 * suggestion is filed today, tapping 人民建议 shows a repeat-suggestion reminder, which is cancelled.
 */
package com.dradarel.massforjiangsu2021.tousu;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 每人每天一件: a second complaint or suggestion on a day is refused with the server's message. */
public class DailyLimitTest extends LoggedInTest {

    private void fileToday(String xfxsmc) throws Exception {
        JsonObject x = new JsonObject();
        x.addProperty("xfjbh", "");
        x.addProperty("tszt", "今天的" + xfxsmc);
        x.addProperty("zyss", "今天的" + xfxsmc);
        x.addProperty("wtsdmc", "江苏省南京市玄武区");
        x.addProperty("xfxsmc", xfxsmc);
        call("xfj/save", token, x);
    }

    @Test
    public void secondOfAKindOnTheSameDayIsRefused() throws Exception {
        fileToday("网上投诉");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        tapWhenShown(root, "投诉请求");
        waitForToast("您今日已提交过投诉，每人每天只能提交一件投诉，请明日再提交");
        // The refusal leaves the user on the home screen.
        assertNull(shadowOf(home).getNextStartedActivity());

        tapWhenShown(root, "人民建议");
        // Cancelling the reminder dialog keeps the home screen, so a second tap later reaches the
        // daily check.
        tapWhenShown(dialogWith("重复建议提醒"), "取消");
        fileToday("网上建议");
        tapWhenShown(root, "人民建议");
        waitForToast("您今日已提交过建议，每人每天只能提交一件建议，请明日再提交");
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
