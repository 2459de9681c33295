/*
 * Logs in through the personal centre, then taps the 退出登录 row three times. Answering 否 keeps the
 * login flag. Answering 是 clears it and resets the name label to 请登录. A third tap, with nobody
 * logged in, only shows a toast.
 */
package com.dradarel.massforjiangsu2021.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Logout from the personal centre (job 7). */
@Config(qualifiers = "w360dp-h800dp")
public class MyFragmentLogoutTest extends AccountTest {

    @Test
    public void logoutRowAsksThenLogsOut() {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        View root = main.getWindow().getDecorView();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        click(main, R.id.usernameTextView);
        tapInDialogWhenShown("是");
        passwordLogin(next(main, LoginActivity.class), "13800000001", "Abc12345");
        waitForToast("登录成功");
        // A pause and resume make the personal centre show the logged-in name before the logout
        // steps.
        mc.pause().resume();
        assertEquals("张三", text(main, R.id.usernameTextView));

        tapText(root, "退出登录");
        // Answering 否 must leave the stored login flag set.
        tapInDialogWhenShown("否");
        assertTrue(SharedPreferencesUtil.getBoolean(main, "login_state"));
        tapText(root, "退出登录");
        tapInDialogWhenShown("是");
        assertTrue(!SharedPreferencesUtil.getBoolean(main, "login_state"));
        assertEquals("请登录", text(main, R.id.usernameTextView));
        tapText(root, "退出登录");
        // Once logged out, the row reports that no account is logged in.
        waitForToast("当前无任何账号登录");
    }
}
