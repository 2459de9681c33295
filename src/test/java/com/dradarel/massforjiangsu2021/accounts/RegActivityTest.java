/*
 * Opens registration from the login screen's account tab, or directly, and checks the form against
 * the test server. registerThenLogIn registers a new ID and logs in with it.
 * careModeFillsPhoneAndIdCard sets the isOld preference and the device.phone property, then fills
 * the phone from the device and the name, ID and address from a card photo picked in the OCR
 * camera screen. formRules walks the input filters and the register button's checks in order,
 * ending with the server's refusals.
 */
package com.dradarel.massforjiangsu2021.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.activity.RegActivity;
import com.dradarel.massforjiangsu2021.fragment.LoginAccountFragment;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Registration (job 4), its care-mode fills, and the form's rules. */
public class RegActivityTest extends AccountTest {

    @After
    public void noDeviceNumber() {
        // Clears the device number set by the care-mode test so it does not reach other tests.
        System.clearProperty("device.phone");
    }

    private static RegActivity regFrom(LoginActivity login) {
        click(fragment(login, LoginAccountFragment.class).getView(), R.id.regTextView);
        return next(login, RegActivity.class);
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        RegActivity reg = regFrom(login);
        type(reg, R.id.mmMaterialEditText, "Pwd12345");
        type(reg, R.id.mm2MaterialEditText, "Pwd12345");
        fillPerson(reg, "李四", "11010519491231002X");
        type(reg, R.id.sjhMaterialEditText, "13900000009");
        smsCode(reg, () -> reg.lastTupianData, "13900000009");
        click(reg, R.id.regBtn);
        waitForToast("注册成功");
        later(1);
        assertTrue(reg.isFinishing());
        // The ID was registered with an upper-case X and the login uses lower-case x, so the login
        // must accept either case.
        passwordLogin(login, "11010519491231002x", "Pwd12345");
        waitForToast("登录成功");
        // The stored user keeps the picked region as one string, with province, city and district
        // joined.
        assertTrue(SharedPreferencesUtil.getString(login, "userInfo", "").contains("\"prop15\":\"江苏省南京市玄武区\""));
    }

    @Test
    public void careModeFillsPhoneAndIdCard() throws Exception {
        // Sets the isOld preference that this test relies on for the care-mode fills below.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "isOld", true);
        System.setProperty("device.phone", "13900000007");
        LoginActivity login = start(LoginActivity.class, new Intent());
        RegActivity reg = regFrom(login);
        click(reg, R.id.localSjhButton);
        waitFor(() -> text(reg, R.id.sjhMaterialEditText).equals("13900000007"));

        // The photo's text gives name, ID number and full address as key=value lines. The checks
        // below expect the address split into the region 江苏省南京市鼓楼区 and the rest, 北京西路2号.
        File photo = photo("card.jpg", "name=赵六\nidNumber=11010519491231002X\naddress=江苏省南京市鼓楼区北京西路2号\n");
        click(reg, R.id.xiangjiImageView);
        CameraActivity cam = opened(reg, CameraActivity.class);
        // The camera screen asks for the picture with a GET_CONTENT intent, which pick then
        // answers with the photo.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(cam).peekNextStartedActivityForResult().intent.getAction());
        pick(cam, photo);
        back(reg, cam);
        // Waits for the detailed address; the name, ID, ID type and region are then read as
        // already filled.
        waitFor(() -> text(reg, R.id.xxzzMaterialEditText).equals("北京西路2号"));
        assertEquals("赵六", text(reg, R.id.xmMaterialEditText));
        assertEquals("11010519491231002X", text(reg, R.id.sfzhMaterialEditText));
        assertEquals("居民身份证", text(reg, R.id.zjlxTextView));
        assertEquals("江苏省南京市鼓楼区", text(reg, R.id.selectAddressTextView));

        type(reg, R.id.mmMaterialEditText, "Pwd12345");
        type(reg, R.id.mm2MaterialEditText, "Pwd12345");
        smsCode(reg, () -> reg.lastTupianData, "13900000007");
        click(reg, R.id.regBtn);
        waitForToast("注册成功");
    }

    /** The password rule, ID number and phone checks, the input filters, and the server's refusals. */
    @Test
    public void formRules() {
        RegActivity reg = start(RegActivity.class, new Intent());
        type(reg, R.id.xmMaterialEditText, "李四!@#😀");
        // The name filter drops punctuation and the emoji, keeping only the Chinese characters.
        assertEquals("李四", text(reg, R.id.xmMaterialEditText));
        type(reg, R.id.xxzzMaterialEditText, "北京路1-2#(3)号!");
        // The address filter keeps digits, hyphen, hash and brackets but drops the exclamation
        // mark.
        assertEquals("北京路1-2#(3)号", text(reg, R.id.xxzzMaterialEditText));
        type(reg, R.id.dzyxMaterialEditText, "li si@例.cn");
        // The email filter drops the space and the non-ASCII character.
        assertEquals("lisi@.cn", text(reg, R.id.dzyxMaterialEditText));

        // Each refused password breaks one rule: no upper case, no lower case, no digit, only 7
        // characters, 17 characters.
        for (String weak : new String[]{"abcdefg1", "ABCDEFG1", "Abcdefgh", "Abc1234", "Abcdefgh12345678X"}) {
            type(reg, R.id.mmMaterialEditText, weak);
            click(reg, R.id.regBtn);
            waitForToast("密码长度8-16位，必须包含大小写字母和数字");
        }
        // Sixteen characters with all three kinds pass the rule, so the next refusal is the
        // mismatch.
        type(reg, R.id.mmMaterialEditText, "Abcdefgh1234567X");
        type(reg, R.id.mm2MaterialEditText, "Abcdefgh1234567Y");
        click(reg, R.id.regBtn);
        waitForToast("2次密码输入不一致");
        type(reg, R.id.mm2MaterialEditText, "Abcdefgh1234567X");
        click(reg, R.id.regBtn);
        waitForToast("请选择证件类型");
        click(reg, R.id.zjlxTextView);
        tapInDialogWhenShown("居民身份证");
        // This number shares its first 17 digits with the accepted one and differs only in the
        // final check character, so the check-character test must refuse it.
        type(reg, R.id.sfzhMaterialEditText, "110105194912310021");
        click(reg, R.id.regBtn);
        waitForToast("请检查身份证号是否填写正确");
        type(reg, R.id.sfzhMaterialEditText, "11010519491231002x");
        // A number starting with 12 is refused as not a mobile number.
        type(reg, R.id.sjhMaterialEditText, "12800000001");
        click(reg, R.id.regBtn);
        waitForToast("请输入正确手机号");

        type(reg, R.id.sjhMaterialEditText, "13800000001");
        View root = reg.getWindow().getDecorView();
        type(reg, R.id.tupianMaterialEditText, "abcd");
        // Without a loaded captcha the SMS button refuses even with a code typed.
        clickToasts(root, R.id.duanxinBtn, "请先获取图形验证码");
        type(reg, R.id.duanxinMaterialEditText, "123456");
        // With an SMS code typed, the register button now stops at the missing region.
        clickToasts(root, R.id.regBtn, "请选择所在地");
        click(reg, R.id.selectAddressTextView);
        pickRegion("江苏省", "南京市", "玄武区");
        click(reg, R.id.tupianBtn);
        waitFor(() -> reg.lastTupianData != null);
        type(reg, R.id.tupianMaterialEditText, captcha(reg.lastTupianData));
        click(reg, R.id.duanxinBtn);
        // 13800000001 is already registered, and the refusal empties the captcha field.
        waitForToast("该手机号已注册");
        assertEquals("", text(reg, R.id.tupianMaterialEditText));
        type(reg, R.id.sjhMaterialEditText, "13900000009");
        smsCode(reg, () -> reg.lastTupianData, "13900000009");
        // A code that is not the one sent is refused.
        type(reg, R.id.duanxinMaterialEditText, "abc");
        click(reg, R.id.regBtn);
        waitForToast("短信验证码错误");
    }
}
