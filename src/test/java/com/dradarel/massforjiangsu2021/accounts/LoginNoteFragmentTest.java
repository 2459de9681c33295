/*
 * Checks the SMS tab of the login screen. smsTab switches to the tab and types the phone.
 * sendAndLogIn types the captcha and asks for a code. It waits until the button counts from 60,
 * then types the code the test server recorded for that phone, ticks the privacy box and logs in.
 * The tests cover a plain SMS login, the refusals with the button's count-down, and an old account
 * whose completion with another account's phone leads to the merge screen.
 */
package com.dradarel.massforjiangsu2021.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.activity.MergeAccountActivity;
import com.dradarel.massforjiangsu2021.activity.PerfectOldAccounActivity;
import com.dradarel.massforjiangsu2021.fragment.LoginNoteFragment;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;

import officeserver.OfficeServer;

import org.junit.Test;

/** SMS login (job 2), its refusals and the SMS button's count-down. */
public class LoginNoteFragmentTest extends AccountTest {

    /** The 短信登录 tab with a captcha loaded and the phone typed. */
    private static LoginNoteFragment smsTab(LoginActivity login, String phone) {
        tapText(login.getWindow().getDecorView(), "短信登录");
        LoginNoteFragment f = fragment(login, LoginNoteFragment.class);
        captcha(() -> f.lastTupianData);
        type(f.getView(), R.id.usernameMaterialEditText, phone);
        return f;
    }

    private static void sendAndLogIn(LoginNoteFragment f, String phone) {
        View v = f.getView();
        type(v, R.id.yzmMaterialEditText, captcha(f.lastTupianData));
        click(v, R.id.noteBtn);
        // The label reading 60 marks that the request went through, so lastSmsCode is read only
        // after the send.
        waitFor(() -> text(v, R.id.noteBtn).equals("60"));
        type(v, R.id.noteMaterialEditText, OfficeServer.lastSmsCode(phone));
        // A single click is used here, whereas passwordLogin first checks the box's state before
        // clicking.
        click(v, R.id.checkbox);
        click(v, R.id.loginBtn);
    }

    @Test
    public void smsLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        sendAndLogIn(smsTab(login, "13800000001"), "13800000001");
        waitForToast("登录成功");
        later(1);
        assertTrue(login.isFinishing());
        assertTrue(SharedPreferencesUtil.getBoolean(login, "login_state"));
        assertTrue(SharedPreferencesUtil.getString(login, "userInfo", "").contains("张三"));
    }

    @Test
    public void refusalsAndCountDown() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // The phone has ten digits, one short, so the first refusal concerns the phone format.
        LoginNoteFragment f = smsTab(login, "1380000000");
        View v = f.getView();
        click(v, R.id.noteBtn);
        waitForToast("请输入正确手机号");
        type(v, R.id.usernameMaterialEditText, "13800000001");
        click(v, R.id.noteBtn);
        waitForToast("请输入图形验证码");
        // Keeps the key so the test can see a new captcha replace it after the wrong code.
        String used = f.lastTupianData.getCaptchaKey();
        type(v, R.id.yzmMaterialEditText, "abcd");
        click(v, R.id.noteBtn);
        waitForToast("图片验证码错误");
        waitFor(() -> !used.equals(f.lastTupianData.getCaptchaKey()));
        assertEquals("", text(v, R.id.yzmMaterialEditText));
        // A well-formed but unregistered number with the correct captcha must be refused as
        // unregistered.
        type(v, R.id.usernameMaterialEditText, "13900000001");
        type(v, R.id.yzmMaterialEditText, captcha(f.lastTupianData));
        click(v, R.id.noteBtn);
        waitForToast("该手机号未注册");

        type(v, R.id.usernameMaterialEditText, "13800000001");
        // Waits until the shown captcha can be read before typing it for the final send.
        waitFor(() -> captcha(f.lastTupianData) != null);
        type(v, R.id.yzmMaterialEditText, captcha(f.lastTupianData));
        click(v, R.id.noteBtn);
        waitFor(() -> text(v, R.id.noteBtn).equals("60"));
        // During the count-down the button is disabled. The checks expect it to read 30 after
        // later(30), and after another later(30) to read 重新获取 (get again) and be enabled.
        assertFalse(v.findViewById(R.id.noteBtn).isEnabled());
        later(30);
        assertEquals("30", text(v, R.id.noteBtn));
        later(30);
        assertEquals("重新获取", text(v, R.id.noteBtn));
        assertTrue(v.findViewById(R.id.noteBtn).isEnabled());

        // Picks a six-digit code that cannot equal the one just sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        type(v, R.id.noteMaterialEditText, "000000".equals(OfficeServer.lastSmsCode("13800000001")) ? "111111" : "000000");
        click(v, R.id.checkbox);
        click(v, R.id.loginBtn);
        waitForToast("短信验证码错误");
        // The wrong code leaves the login flag unset.
        assertFalse(SharedPreferencesUtil.getBoolean(login, "login_state"));
    }

    /** An old account logged in by SMS and completed with a phone another account holds: merge shows it. */
    @Test
    public void oldAccountBySmsReachesMergeAsItself() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // 13800000003 is an old account, so the SMS login leads to the completion screen instead
        // of finishing.
        sendAndLogIn(smsTab(login, "13800000003"), "13800000003");
        PerfectOldAccounActivity p = nextAfterAnswer(login, PerfectOldAccounActivity.class);
        fillPerson(p, "王五", "320105196505052340");
        // 13800000001 already belongs to another account, which is what sends the completion on to
        // the merge screen.
        type(p, R.id.sjhMaterialEditText, "13800000001");
        smsCode(p, () -> p.lastTupianData, "13800000001");
        click(p, R.id.regBtn);
        MergeAccountActivity m = nextAfterAnswer(p, MergeAccountActivity.class);
        assertEquals("王五", text(m, R.id.lmr_name));
        // The merge screen shows the completed name at once and lists the other account's ID
        // number once its data arrives.
        waitFor(() -> texts(m.getWindow().getDecorView()).contains("320102198001011238"));
    }
}
