/*
 * Walks account cancellation from the fifth row of the centre's second list, through the notice
 * screen, to the captcha and SMS form, against the test server. open() logs in, taps through both
 * screens and keeps the notice screen in tip. That lets the success test check that both screens
 * finish once cancellation succeeds. The refusal test steps through each captcha and SMS error and
 * ends with the account still usable.
 */
package com.dradarel.massforjiangsu2021.centre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.dradarel.massforjiangsu2021.activity.ZhuXiaoActivity;
import com.dradarel.massforjiangsu2021.activity.ZhuXiaoTipActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import officeserver.OfficeServer;

/**
 * Account cancellation (账号注销): the notice screen, then captcha and SMS code; the account is gone
 * on the server and the app is logged out.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ZhuXiaoActivityTest extends CentreTest {

    /**
     * Set by open(), and only valid after it has run.
     */
    ZhuXiaoTipActivity tip;

    ZhuXiaoActivity open() {
        logIn(PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class, null);
        tapRow(centre(main).findViewById(R.id.recyclerView2), 4);
        tip = next(main, ZhuXiaoTipActivity.class);
        click(tip.findViewById(R.id.submitBtn));
        return next(tip, ZhuXiaoActivity.class);
    }

    @Test
    public void cancelsTheAccountAndLogsOut() {
        ZhuXiaoActivity screen = open();
        View root = screen.getWindow().getDecorView();
        assertEquals("138****0001", text(root, R.id.sjhMaterialEditText));
        // The captcha image is requested through its button before its data is read.
        click(screen.findViewById(R.id.tupianBtn));
        type(root, R.id.tupianMaterialEditText, captcha(() -> screen.lastTupianData));
        click(screen.findViewById(R.id.duanxinBtn));
        waitForToast("验证码已发送至138****0001");
        type(root, R.id.duanxinMaterialEditText, OfficeServer.lastSmsCode(PHONE));
        click(screen.findViewById(R.id.submitBtn));
        waitForToast("注销成功");
        // Both screens close only a second after the success toast.
        later(1);
        assertTrue(screen.isFinishing());
        assertTrue(tip.isFinishing());
        assertFalse(loggedIn());
        assertNull(serverLogin(PHONE, PASSWORD));
    }

    @Test
    public void refusesMissingOrWrongCaptchaAndWrongSmsCode() {
        ZhuXiaoActivity screen = open();
        View root = screen.getWindow().getDecorView();
        // With nothing typed, the request for an SMS code is refused before any captcha check.
        click(screen.findViewById(R.id.duanxinBtn));
        waitForToast("请输入图形验证码");
        type(root, R.id.tupianMaterialEditText, "abcd");
        clickToasts(root, R.id.duanxinBtn, "请先获取图形验证码");
        // Fetches a captcha so that the next wrong answer is checked against it, rather than
        // refused for having no captcha at all.
        captcha(() -> screen.lastTupianData);
        type(root, R.id.tupianMaterialEditText, "0000x");
        click(screen.findViewById(R.id.duanxinBtn));
        waitForToast("图片验证码错误");
        type(root, R.id.tupianMaterialEditText, captcha(() -> screen.lastTupianData));
        click(screen.findViewById(R.id.duanxinBtn));
        waitForToast("验证码已发送至138****0001");
        type(root, R.id.duanxinMaterialEditText, "000000");
        click(screen.findViewById(R.id.submitBtn));
        waitForToast("短信验证码错误");
        // A second later the screen must still be open, the user still logged in and the password
        // still accepted.
        later(1);
        assertFalse(screen.isFinishing());
        assertTrue(loggedIn());
        assertNotNull(serverLogin(PHONE, PASSWORD));
    }
}
