package com.dradarel.massforjiangsu2021.accounts;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dradarel.massforjiangsu2021.AppTest;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.bean.TuPianResultBean;
import com.dradarel.massforjiangsu2021.fragment.LoginAccountFragment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import officeserver.OfficeServer;

/** Helpers of the account tests: typing and tapping on screens and popups, captchas and SMS codes. */
public abstract class AccountTest extends AppTest {

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Taps the view, then lets the main looper run (ButterKnife takes no second tap before that). */
    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(AppCompatActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The activity that from starts next (after the server answered), built and shown. */
    protected static <T extends Activity> T nextAfterAnswer(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    /** The view under root that shows this text, or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    protected static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row or button that shows this text in a dialog or popup on screen. */
    protected static void tapInDialog(String text) {
        waitFor(() -> inDialog(text) != null);
        tapText(inDialog(text), text);
    }

    private static View inDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) return d.getWindow().getDecorView();
        }
        return null;
    }

    protected static String captcha(TuPianResultBean.DataBean shown) {
        return OfficeServer.captchaText(shown.getCaptchaKey());
    }

    /** Fills the account tab of the login screen and taps 登录. */
    protected static void passwordLogin(LoginActivity login, String user, String password) {
        LoginAccountFragment f = fragment(login, LoginAccountFragment.class);
        waitFor(() -> f.lastTupianData != null && captcha(f.lastTupianData) != null);
        View v = f.getView();
        type(v, R.id.usernameMaterialEditText, user);
        type(v, R.id.passwordMaterialEditText, password);
        type(v, R.id.yzmMaterialEditText, captcha(f.lastTupianData));
        if (!((CheckBox) v.findViewById(R.id.checkbox)).isChecked()) click(v, R.id.checkbox);
        click(v, R.id.loginBtn);
    }

    /** Name, 居民身份证 from the server's list, the number, and 江苏省/南京市/玄武区 in the region picker. */
    protected static void fillPerson(Activity a, String name, String sfzh) {
        type(a, R.id.xmMaterialEditText, name);
        click(a, R.id.zjlxTextView);
        tapInDialog("居民身份证");
        type(a, R.id.sfzhMaterialEditText, sfzh);
        click(a, R.id.selectAddressTextView);
        tapInDialog("江苏省");
        tapInDialog("南京市");
        tapInDialog("玄武区");
    }

    /**
     * Loads the captcha (tupianBtn) unless one is shown, types it, asks for the SMS code
     * (duanxinBtn) and, once the screen says it was sent, types it.
     */
    protected static void smsCode(Activity a, Supplier<TuPianResultBean.DataBean> shown, String phone) {
        if (shown.get() == null) click(a, R.id.tupianBtn);
        waitFor(() -> shown.get() != null && captcha(shown.get()) != null);
        type(a, R.id.tupianMaterialEditText, captcha(shown.get()));
        int toasts = ShadowToast.shownToastCount();
        click(a, R.id.duanxinBtn);
        waitFor(() -> ShadowToast.shownToastCount() > toasts
                && ShadowToast.getTextOfLatestToast().toString().startsWith("验证码已发送"));
        type(a, R.id.duanxinMaterialEditText, OfficeServer.lastSmsCode(phone));
    }
}
