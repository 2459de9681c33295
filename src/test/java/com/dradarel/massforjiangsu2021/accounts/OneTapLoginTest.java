/*
 * Sets the device.phone system property before starting the login screen, so the one-tap button on
 * the account tab reads that number. A known number must log in directly. An unknown number must
 * go to the completion screen with its phone fixed, take a password, person and SMS code, and end
 * logged in with the new name stored.
 */
package com.dradarel.massforjiangsu2021.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.activity.PerfectQuickLoginAccountActivity;
import com.dradarel.massforjiangsu2021.fragment.LoginAccountFragment;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;

/** One-tap login (job 3): a known number logs in, a new one completes its account first. */
public class OneTapLoginTest extends AccountTest {

    @After
    public void noDeviceNumber() {
        // Clears the property so later tests see no device number.
        System.clearProperty("device.phone");
    }

    private static LoginActivity oneTap(String phone) {
        System.setProperty("device.phone", phone);
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(fragment(login, LoginAccountFragment.class).getView(), R.id.localTextView);
        return login;
    }

    @Test
    public void knownNumberLogsInNewNumberCompletesAccount() {
        LoginActivity login = oneTap("13800000001");
        waitForToast("登录成功");
        assertTrue(SharedPreferencesUtil.getString(login, "userInfo", "").contains("张三"));
        // Resets the stored login flag, so the later check that it is true shows that the second
        // flow logged in.
        SharedPreferencesUtil.putBoolean(login, "login_state", false);

        LoginActivity login2 = oneTap("13900000009");
        PerfectQuickLoginAccountActivity p = nextAfterAnswer(login2, PerfectQuickLoginAccountActivity.class);
        assertEquals("13900000009", text(p, R.id.sjhMaterialEditText));
        // The phone comes from the device and cannot be edited.
        assertFalse(p.findViewById(R.id.sjhMaterialEditText).isEnabled());
        type(p, R.id.mmMaterialEditText, "Pwd12345");
        type(p, R.id.mm2MaterialEditText, "Pwd12345");
        fillPerson(p, "李四", "11010519491231002X");
        smsCode(p, () -> p.lastTupianData, "13900000009");
        click(p, R.id.regBtn);
        waitForToast("完善成功");
        later(1);
        // Completion first shows 完善成功 and then logs in, after which both screens are finishing.
        waitForToast("登录成功");
        later(1);
        assertTrue(p.isFinishing() && login2.isFinishing());
        assertTrue(SharedPreferencesUtil.getBoolean(p, "login_state"));
        assertTrue(SharedPreferencesUtil.getString(p, "userInfo", "").contains("\"name\":\"李四\""));
    }
}
