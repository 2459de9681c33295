/*
 * Checks the account tab of the login screen. A password login started from the personal centre
 * must store the login flag and the user JSON, and must show the user's name. The tab's refusals
 * are checked in the order it applies them. When no captcha could be loaded, both tabs must
 * refuse. Each refusal is read from a toast, and after a wrong password the test expects a new
 * captcha key and an emptied captcha field.
 */
package com.dradarel.massforjiangsu2021.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.dradarel.massforjiangsu2021.fragment.LoginAccountFragment;
import com.dradarel.massforjiangsu2021.fragment.LoginNoteFragment;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Password login (job 1) and the refusals of the account tab. */
@Config(qualifiers = "w360dp-h800dp")
public class LoginAccountFragmentTest extends AccountTest {

    @Test
    public void passwordLoginFromPersonalCentreShowsName() {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        click(main, R.id.usernameTextView);
        tapInDialogWhenShown("是");
        LoginActivity login = next(main, LoginActivity.class);
        passwordLogin(login, "13800000001", "Abc12345");
        waitForToast("登录成功");
        // The login screen is expected to be finishing one step after the success toast.
        later(1);
        assertTrue(login.isFinishing());
        assertTrue(SharedPreferencesUtil.getBoolean(main, "login_state"));
        // The stored user JSON must carry the ID number of the account that 13800000001 logs into.
        assertTrue(SharedPreferencesUtil.getString(main, "userInfo", "").contains("\"sfzh\":\"320102198001011238\""));
        // The name is checked only after a pause and resume, so the check relies on the personal
        // centre reading the stored user again when it comes back.
        mc.pause().resume();
        assertEquals("张三", text(main, R.id.usernameTextView));
    }

    @Test
    public void bothTabsWaitForACaptcha() {
        // Stopping the server makes the captcha load fail on both tabs, so each login button must
        // refuse with 请先获取图形验证码 even though a code is typed.
        server.stop();
        LoginActivity login = start(LoginActivity.class, new Intent());
        View v = fragment(login, LoginAccountFragment.class).getView();
        type(v, R.id.usernameMaterialEditText, PHONE);
        type(v, R.id.yzmMaterialEditText, "abcd");
        click(v, R.id.checkbox);
        clickToasts(v, R.id.loginBtn, "请先获取图形验证码");
        tapText(login.getWindow().getDecorView(), "短信登录");
        View sms = fragment(login, LoginNoteFragment.class).getView();
        type(sms, R.id.usernameMaterialEditText, PHONE);
        type(sms, R.id.yzmMaterialEditText, "abcd");
        clickToasts(sms, R.id.noteBtn, "请先获取图形验证码");
    }

    @Test
    public void refusalsShowMessageAndNewCaptcha() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        LoginAccountFragment f = fragment(login, LoginAccountFragment.class);
        View v = f.getView();
        // Refusals come one at a time in a fixed order: empty user, then empty captcha, then the
        // unticked privacy box.
        click(v, R.id.loginBtn);
        waitForToast("证件号码/手机号不能为空");
        type(v, R.id.usernameMaterialEditText, "13800000001");
        click(v, R.id.loginBtn);
        waitForToast("请输入图形验证码");
        type(v, R.id.yzmMaterialEditText, "1234");
        click(v, R.id.loginBtn);
        waitForToast("请查看并同意《隐私政策》");

        // Keeps the key of the captcha in use so the wait below can tell when a new one replaces
        // it.
        waitFor(() -> f.lastTupianData != null);
        String used = f.lastTupianData.getCaptchaKey();
        passwordLogin(login, "13800000001", "Abc12346");
        waitForToast("用户名或密码错误");
        // A wrong password must load a new captcha and empty the captcha field.
        waitFor(() -> !used.equals(f.lastTupianData.getCaptchaKey()));
        assertNotNull(captcha(f.lastTupianData));
        assertEquals("", text(v, R.id.yzmMaterialEditText));

        type(v, R.id.passwordMaterialEditText, "Abc12345");
        // abcd is not the shown captcha, so the correct password is still refused and the login
        // flag stays unset.
        type(v, R.id.yzmMaterialEditText, "abcd");
        click(v, R.id.loginBtn);
        waitForToast("图片验证码错误");
        assertTrue(!SharedPreferencesUtil.getBoolean(login, "login_state"));

        // one-tap on a device whose number the carrier does not give
        click(v, R.id.localTextView);
        // This test sets no device.phone property, which is how the one-tap tests supply a number.
        waitForToast("未取得本机号码");
    }
}
