/*
 * Logs in, then opens the bind-new-number screen from the second row of the personal centre's
 * list. askSms types the new number and the current captcha and taps the SMS button. The success
 * test then types the password and the code the server recorded, and submits. It expects the
 * screen to close, the login screen to start, and only the new number to log in on the server. The
 * other tests cover a stopped server, a malformed number, a number already taken and a wrong
 * password.
 */
package com.dradarel.massforjiangsu2021.centre;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.BindNewMobileActivity;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import officeserver.OfficeServer;

/**
 * Bind a new mobile number (重新绑定手机号码): password, new number, captcha, SMS code; then the new
 * number logs in and the old one no longer does.
 */
@Config(qualifiers = "w360dp-h800dp")
public class BindNewMobileActivityTest extends CentreTest {

    /**
     * Used as the free number, whereas 13800000003 serves as one already registered.
     */
    static final String NEW_PHONE = "13900000009";

    /**
     * Logs in before MainActivity starts, then opens the screen from it.
     */
    static BindNewMobileActivity open() {
        logIn(PHONE, PASSWORD);
        return open(start(MainActivity.class, null));
    }

    static BindNewMobileActivity open(MainActivity main) {
        // Index 1 of recyclerView2 is the row that opens this screen.
        tapRow(centre(main).findViewById(R.id.recyclerView2), 1);
        return next(main, BindNewMobileActivity.class);
    }

    static void askSms(BindNewMobileActivity screen, String phone) {
        View root = screen.getWindow().getDecorView();
        type(root, R.id.newSjhMaterialEditText, phone);
        type(root, R.id.tupianMaterialEditText, captcha(() -> screen.lastTupianData));
        click(screen.findViewById(R.id.duanxinBtn));
    }

    @Test
    public void bindsTheNewNumberWhichThenLogsIn() {
        BindNewMobileActivity screen = open();
        View root = screen.getWindow().getDecorView();
        type(root, R.id.mmMaterialEditText, PASSWORD);
        askSms(screen, NEW_PHONE);
        // The toast masks the middle four digits of the number the code was sent to.
        waitForToast("验证码已发送至139****0009");
        type(root, R.id.duanxinMaterialEditText, OfficeServer.lastSmsCode(NEW_PHONE));
        click(screen.findViewById(R.id.submitBtn));
        waitForToast("请重新登录");
        assertTrue(screen.isFinishing());
        later(1);
        assertNextStarted(screen, LoginActivity.class);

        // With the same password, the new number must give a non-null server login and the old
        // number a null one.
        assertNotNull(serverLogin(NEW_PHONE, PASSWORD));
        assertNull(serverLogin(PHONE, PASSWORD));
    }

    @Test
    public void smsCodeWaitsForACaptcha() {
        logIn(PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class, null);
        // The server stops after MainActivity has started but before the screen opens, so the
        // screen's captcha load is what fails.
        server.stop();
        View root = open(main).getWindow().getDecorView();
        type(root, R.id.newSjhMaterialEditText, NEW_PHONE);
        type(root, R.id.tupianMaterialEditText, "abcd");
        clickToasts(root, R.id.duanxinBtn, "请先获取图形验证码");
    }

    @Test
    public void refusesBadOrTakenNumberAndWrongPassword() {
        BindNewMobileActivity screen = open();
        View root = screen.getWindow().getDecorView();
        // Eleven digits but starting with 12, so it is refused as a malformed number.
        askSms(screen, "12345678901");
        waitForToast("请输入正确手机号");
        askSms(screen, "13800000003");
        waitForToast("该手机号已注册");
        askSms(screen, NEW_PHONE);
        waitForToast("验证码已发送至139****0009");
        type(root, R.id.mmMaterialEditText, "Wrong123");
        type(root, R.id.duanxinMaterialEditText, OfficeServer.lastSmsCode(NEW_PHONE));
        click(screen.findViewById(R.id.submitBtn));
        // A wrong password is refused even with a valid code; the screen stays open and the old
        // number still logs in.
        waitForToast("登录密码错误");
        assertTrue(!screen.isFinishing());
        assertNotNull(serverLogin(PHONE, PASSWORD));
    }
}
