/*
 * Drives the change-password screen through both of its pager pages against the test server. The
 * screen is reached from the third row of the centre's second list. Each test logs in, opens the
 * screen from MainActivity and fills one fragment's fields. A success must leave the app logged
 * out, open the login screen a second later and make the server accept only NEW_PASSWORD. The
 * failure tests check the toasts and that the login state and the old password stay as they were.
 */
package com.dradarel.massforjiangsu2021.centre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.ChangePasswordActivity;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.dradarel.massforjiangsu2021.fragment.ChangePwdNoteFragment;
import com.dradarel.massforjiangsu2021.fragment.ChangePwdOldPwdFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import officeserver.OfficeServer;

/**
 * Change password (密码修改) by SMS code and by the old password: logged out afterwards, and the new
 * password logs in.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ChangePasswordActivityTest extends CentreTest {

    /**
     * Typed into both new-password fields; loggedOutWithNewPassword then expects the server to
     * accept it for PHONE and refuse PASSWORD.
     */
    static final String NEW_PASSWORD = "New12345";

    /**
     * Logs in before MainActivity starts so the centre shows the user's rows.
     * bothWaysWaitForACaptcha needs the server stopped between these two steps, so it calls them
     * itself instead.
     */
    static ChangePasswordActivity open() {
        logIn(PHONE, PASSWORD);
        return open(start(MainActivity.class, null));
    }

    static ChangePasswordActivity open(MainActivity main) {
        // Position 2 of recyclerView2 is the change-password row; MyFragmentTest taps the same row
        // to reach this screen.
        tapRow(centre(main).findViewById(R.id.recyclerView2), 2);
        return next(main, ChangePasswordActivity.class);
    }

    /** The pager's fragments, both kept: 0 the SMS way, 1 the old-password way. */
    static Fragment page(ChangePasswordActivity screen, int i) {
        // Index i works because the fragment manager holds both pages at once, so the old-password
        // page can be filled without swiping to it.
        return screen.getSupportFragmentManager().getFragments().get(i);
    }

    /** After a change: the login screen a second later, and only the new password logs in. */
    static void loggedOutWithNewPassword(ChangePasswordActivity screen) {
        // Logout is checked at once, while the login screen only appears after later(1) moves the
        // clock on a second.
        assertFalse(loggedIn());
        later(1);
        assertNextStarted(screen, LoginActivity.class);
        assertTrue(screen.isFinishing());
        assertNotNull(serverLogin(PHONE, NEW_PASSWORD));
        assertNull(serverLogin(PHONE, PASSWORD));
    }

    @Test
    public void changesBySmsThenLogsOut() {
        ChangePasswordActivity screen = open();
        // The segment control lists its two ways in the same order as the pager pages, which
        // page() relies on.
        assertEquals("短信验证码\n原密码\n", texts(screen.findViewById(R.id.segmentcontrolview)));
        ChangePwdNoteFragment sms = (ChangePwdNoteFragment) page(screen, 0);
        View root = sms.getView();
        assertEquals("138****0001", text(root, R.id.sjhMaterialEditText));
        // The captcha answer is derived from the data this fragment last received, so it must be
        // read through the fragment and not cached earlier.
        type(root, R.id.tupianMaterialEditText, captcha(() -> sms.lastTupianData));
        click(root.findViewById(R.id.duanxinBtn));
        waitForToast("验证码已发送至138****0001");
        // The SMS code is read back from OfficeServer for PHONE after the send toast confirms it
        // went out.
        type(root, R.id.duanxinMaterialEditText, OfficeServer.lastSmsCode(PHONE));
        type(root, R.id.mmMaterialEditText, NEW_PASSWORD);
        type(root, R.id.mm2MaterialEditText, NEW_PASSWORD);
        click(root.findViewById(R.id.submitBtn));
        waitForToast("修改成功,请重新登录");
        loggedOutWithNewPassword(screen);
    }

    @Test
    public void changesByOldPasswordThenLogsOut() {
        ChangePasswordActivity screen = open();
        // Tapping the segment's second child must switch the pager to page 1, the old-password
        // way.
        click(((ViewGroup) screen.findViewById(R.id.segmentcontrolview)).getChildAt(1));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        ChangePwdOldPwdFragment old = (ChangePwdOldPwdFragment) page(screen, 1);
        View root = old.getView();
        type(root, R.id.oldmmMaterialEditText, PASSWORD);
        type(root, R.id.mmMaterialEditText, NEW_PASSWORD);
        type(root, R.id.mm2MaterialEditText, NEW_PASSWORD);
        type(root, R.id.tupianMaterialEditText, captcha(() -> old.lastTupianData));
        click(root.findViewById(R.id.submitBtn));
        // This way is waited on through the login state rather than through a toast.
        waitFor(() -> !loggedIn());
        loggedOutWithNewPassword(screen);
    }

    @Test
    public void bothWaysWaitForACaptcha() {
        logIn(PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class, null);
        // The server is stopped before the screen opens, so neither page ever gets captcha data
        // and any typed answer is refused.
        server.stop();
        ChangePasswordActivity screen = open(main);
        View sms = page(screen, 0).getView();
        type(sms, R.id.tupianMaterialEditText, "abcd");
        clickToasts(sms, R.id.duanxinBtn, "请先获取图形验证码");
        View old = page(screen, 1).getView();
        type(old, R.id.oldmmMaterialEditText, PASSWORD);
        type(old, R.id.mmMaterialEditText, NEW_PASSWORD);
        type(old, R.id.mm2MaterialEditText, NEW_PASSWORD);
        type(old, R.id.tupianMaterialEditText, "abcd");
        clickToasts(old, R.id.submitBtn, "请先获取图形验证码");
    }

    @Test
    public void refusesMismatchWrongOldPasswordOrSmsCode() {
        ChangePasswordActivity screen = open();
        ChangePwdOldPwdFragment old = (ChangePwdOldPwdFragment) page(screen, 1);
        View root = old.getView();
        type(root, R.id.oldmmMaterialEditText, PASSWORD);
        type(root, R.id.mmMaterialEditText, NEW_PASSWORD);
        type(root, R.id.mm2MaterialEditText, "Other123");
        type(root, R.id.tupianMaterialEditText, captcha(() -> old.lastTupianData));
        click(root.findViewById(R.id.submitBtn));
        // The mismatch is caught with the old password and the captcha both correct; the next
        // submit repairs the second field and swaps in a wrong old password instead.
        waitForToast("2次密码不一致");
        type(root, R.id.mm2MaterialEditText, NEW_PASSWORD);
        type(root, R.id.oldmmMaterialEditText, "Wrong123");
        click(root.findViewById(R.id.submitBtn));
        waitForToast("原密码错误");

        ChangePwdNoteFragment sms = (ChangePwdNoteFragment) page(screen, 0);
        View smsRoot = sms.getView();
        // No SMS was requested on this page, so any code is refused; afterwards the user must
        // still be logged in and the old password still valid.
        type(smsRoot, R.id.duanxinMaterialEditText, "000000");
        type(smsRoot, R.id.mmMaterialEditText, NEW_PASSWORD);
        type(smsRoot, R.id.mm2MaterialEditText, NEW_PASSWORD);
        click(smsRoot.findViewById(R.id.submitBtn));
        waitForToast("短信验证码错误");
        assertTrue(loggedIn());
        assertNotNull(serverLogin(PHONE, PASSWORD));
    }
}
