/*
 * Drives the password-reset screen reached from the login screen's account tab and checks what the
 * local test server accepts. resetFrom opens the screen, waits for its captcha and types the
 * phone. One test then finishes a reset and uses two password logins to show that only the new
 * password works. The other tests walk through the server's and the form's refusals, one of them
 * with the server stopped so that no captcha ever loads.
 */
package com.dradarel.massforjiangsu2021.accounts;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.ForgetPwdActivity;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.fragment.LoginAccountFragment;

import org.junit.Test;

/** Password reset (job 5) and its refusals. */
public class ForgetPwdActivityTest extends AccountTest {

    private static ForgetPwdActivity resetFrom(LoginActivity login, String phone) {
        click(fragment(login, LoginAccountFragment.class).getView(), R.id.forgetPwdTextView);
        ForgetPwdActivity reset = next(login, ForgetPwdActivity.class);
        // Waits for the captcha the screen loads when it opens, so later steps can read
        // lastTupianData.
        waitFor(() -> reset.lastTupianData != null);
        type(reset, R.id.sjhMaterialEditText, phone);
        return reset;
    }

    @Test
    public void resetPasswordThenOnlyNewOneWorks() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ForgetPwdActivity reset = resetFrom(login, "13800000001");
        smsCode(reset, () -> reset.lastTupianData, "13800000001");
        type(reset, R.id.mmMaterialEditText, "New12345");
        type(reset, R.id.mm2MaterialEditText, "New12345");
        click(reset, R.id.submitBtn);
        waitFor(reset::isFinishing);
        // The old password is tried first and must be refused with 用户名或密码错误 (wrong user name or
        // password); the new password then logs in.
        passwordLogin(login, "13800000001", "Abc12345");
        waitForToast("用户名或密码错误");
        passwordLogin(login, "13800000001", "New12345");
        waitForToast("登录成功");
    }

    @Test
    public void smsCodeWaitsForACaptcha() {
        // With the server stopped the captcha request fails, so the SMS button must refuse with
        // 请先获取图形验证码 even though a code is typed.
        server.stop();
        ForgetPwdActivity reset = start(ForgetPwdActivity.class, new Intent());
        waitForToast("图片验证码获取失败");
        type(reset, R.id.sjhMaterialEditText, "13800000001");
        type(reset, R.id.tupianMaterialEditText, "abcd");
        clickToasts(reset.getWindow().getDecorView(), R.id.duanxinBtn, "请先获取图形验证码");
    }

    @Test
    public void refusals() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // The server does not know 13900000001, so asking for its SMS code is refused as
        // unregistered.
        ForgetPwdActivity reset = resetFrom(login, "13900000001");
        type(reset, R.id.tupianMaterialEditText, captcha(reset.lastTupianData));
        click(reset, R.id.duanxinBtn);
        waitForToast("该手机号未注册");
        type(reset, R.id.sjhMaterialEditText, "13800000001");
        // Asks for a new captcha for the registered number before smsCode types it.
        click(reset, R.id.tupianBtn);
        smsCode(reset, () -> reset.lastTupianData, "13800000001");
        type(reset, R.id.mmMaterialEditText, "New12345");
        // The two passwords differ only in the last digit, while the SMS code is still the one
        // just sent, so the mismatch is the only fault.
        type(reset, R.id.mm2MaterialEditText, "New12346");
        click(reset, R.id.submitBtn);
        waitForToast("2次密码不一致");
        type(reset, R.id.mm2MaterialEditText, "New12345");
        type(reset, R.id.duanxinMaterialEditText, "abc");
        click(reset, R.id.submitBtn);
        waitForToast("短信验证码错误");
        // None of the refusals closes the screen.
        assertTrue(!reset.isFinishing());
    }
}
