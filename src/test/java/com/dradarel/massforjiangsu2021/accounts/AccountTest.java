package com.dradarel.massforjiangsu2021.accounts;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.dradarel.massforjiangsu2021.AppTest;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.bean.TuPianResultBean;
import com.dradarel.massforjiangsu2021.fragment.LoginAccountFragment;

import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import officeserver.OfficeServer;

/** The account screens' own steps: password login, a person's fields, and the SMS code. */
public abstract class AccountTest extends AppTest {

    /** Fills the account tab of the login screen and taps 登录. */
    protected static void passwordLogin(LoginActivity login, String user, String password) {
        LoginAccountFragment f = fragment(login, LoginAccountFragment.class);
        captcha(() -> f.lastTupianData);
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
        tapInDialogWhenShown("居民身份证");
        type(a, R.id.sfzhMaterialEditText, sfzh);
        click(a, R.id.selectAddressTextView);
        pickRegion("江苏省", "南京市", "玄武区");
    }

    /**
     * Loads the captcha (tupianBtn) unless one is shown, types it, asks for the SMS code
     * (duanxinBtn) and, once the screen says it was sent, types it.
     */
    protected static void smsCode(Activity a, Supplier<TuPianResultBean.DataBean> shown, String phone) {
        if (shown.get() == null) click(a, R.id.tupianBtn);
        type(a, R.id.tupianMaterialEditText, captcha(shown));
        int toasts = ShadowToast.shownToastCount();
        click(a, R.id.duanxinBtn);
        waitFor(() -> ShadowToast.shownToastCount() > toasts
                && ShadowToast.getTextOfLatestToast().toString().startsWith("验证码已发送"));
        type(a, R.id.duanxinMaterialEditText, OfficeServer.lastSmsCode(phone));
    }
}
