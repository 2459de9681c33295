/*
 * Old accounts log in with password Old12345 and are sent to a completion screen. complete() gets
 * past the prompt, fills the person, phone and SMS code, and submits. Completing
 * 320105196505052340 logs straight in and marks the stored user isNew 1. Completing
 * 320102198001011238 with a new phone leads instead to the merge screen. There the user must pick
 * the existing account and tick the notes, after which only that account's password logs in.
 */
package com.dradarel.massforjiangsu2021.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.activity.MergeAccountActivity;
import com.dradarel.massforjiangsu2021.activity.PerfectOldAccounActivity;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Old accounts (job 6): completing one logs in; one with related accounts is merged. */
public class PerfectOldAccounActivityTest extends AccountTest {

    private static PerfectOldAccounActivity complete(LoginActivity login, String user, String name, String sfzh, String phone) {
        passwordLogin(login, user, "Old12345");
        PerfectOldAccounActivity p = nextAfterAnswer(login, PerfectOldAccounActivity.class);
        fillPerson(p, name, sfzh);
        type(p, R.id.sjhMaterialEditText, phone);
        // A captcha guess typed before any captcha was loaded is refused; since none is shown,
        // smsCode then taps tupianBtn itself.
        type(p, R.id.tupianMaterialEditText, "abcd");
        clickToasts(p.getWindow().getDecorView(), R.id.duanxinBtn, "请先获取图形验证码");
        smsCode(p, () -> p.lastTupianData, phone);
        click(p, R.id.regBtn);
        return p;
    }

    @Test
    public void completedOldAccountLogsIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        PerfectOldAccounActivity p = complete(login, "320105196505052340", "王五", "320105196505052340", "13800000003");
        waitForToast("登录成功");
        later(1);
        assertTrue(p.isFinishing() && login.isFinishing());
        assertTrue(SharedPreferencesUtil.getBoolean(p, "login_state"));
        assertTrue(SharedPreferencesUtil.getString(p, "userInfo", "").contains("\"isNew\":\"1\""));
    }

    @Test
    public void relatedAccountIsMerged() {
        // Built through a controller so the login screen can be paused and resumed after the merge
        // closes the other screens.
        ActivityController<LoginActivity> lc = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = lc.get();
        PerfectOldAccounActivity p = complete(login, "320102198001011238", "张三", "320102198001011238", "13900000008");
        MergeAccountActivity m = nextAfterAnswer(p, MergeAccountActivity.class);
        View root = m.getWindow().getDecorView();
        assertEquals("张三", text(m, R.id.lmr_name));
        waitFor(() -> texts(root).contains("13800000001") && texts(root).contains("合并须知"));
        click(m, R.id.submitBtn);
        // Submitting with no account picked, and then with the notes box unticked, each gives its
        // own refusal.
        waitForToast("请选择已存在的账号");
        tapText(root, "13800000001");
        click(m, R.id.submitBtn);
        waitForToast("请阅读完注意事项后并勾选");
        click(m, R.id.checkbox);
        click(m, R.id.submitBtn);
        waitForToast("请使用合并后的账号进行登录");
        later(2);
        assertTrue(m.isFinishing() && p.isFinishing());
        lc.pause().resume();

        // After the merge the old password is refused and the existing account's password Abc12345
        // logs the same ID number in.
        passwordLogin(login, "320102198001011238", "Old12345");
        waitForToast("用户名或密码错误");
        passwordLogin(login, "320102198001011238", "Abc12345");
        waitForToast("登录成功");
    }
}
