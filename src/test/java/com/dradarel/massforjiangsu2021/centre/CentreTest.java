package com.dradarel.massforjiangsu2021.centre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradarel.massforjiangsu2021.AppTest;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.dradarel.massforjiangsu2021.adapter.MeAdapter;
import com.dradarel.massforjiangsu2021.bean.TuPianResultBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.function.Supplier;

import officeserver.OfficeServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Personal-centre tests: a seed account logged in through the server's own calls, and user taps.
 */
public abstract class CentreTest extends AppTest {

    static final String PHONE = "13800000001";
    static final String PASSWORD = "Abc12345";

    private static final OkHttpClient HTTP = new OkHttpClient();

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in through the server and stores what the app's login stores. */
    static void logIn(String username, String password) {
        String token = serverLogin(username, password);
        assertNotNull("login refused", token);
        SharedPreferencesUtil.putString(app(), "token", token);
        UserInfBean info = new Gson().fromJson(call("user/info", null, token).toString(), UserInfBean.class);
        SharedPreferencesUtil.putString(app(), "userInfo", new Gson().toJson(info.getData()));
        SharedPreferencesUtil.putBoolean(app(), "login_state", true);
    }

    /** The token of the server's password login, or null when refused. */
    static String serverLogin(String username, String password) {
        String key = call("captcha/image", null, null).getAsJsonObject("data").get("captchaKey").getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        body.addProperty("password", password);
        body.addProperty("captchaKey", key);
        body.addProperty("captcha", OfficeServer.captchaText(key));
        JsonObject answer = call("user/login", body, null);
        return answer.get("code").getAsInt() == 0 ? answer.get("data").getAsString() : null;
    }

    /** POST with a JSON body, GET without. */
    static JsonObject call(String path, JsonObject body, String token) {
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + Integer.getInteger("office.port") + OfficeServer.PREFIX + path);
        if (token != null) request.header("token", token);
        if (body != null) request.post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static UserInfBean.DataBean storedUser() {
        return new Gson().fromJson(SharedPreferencesUtil.getString(app(), "userInfo", ""), UserInfBean.DataBean.class);
    }

    static boolean loggedIn() {
        return SharedPreferencesUtil.getBoolean(app(), "login_state");
    }

    /** The asset the WebView loaded, which must be among the app's assets. */
    static String loadedAsset(WebView webView) {
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        String name = url.substring("file:///android_asset/".length());
        assertTrue(name, new File("src/main/assets", name).length() > 0);
        return name;
    }

    /** Taps, then lets the main looper run (ButterKnife takes one tap per frame). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps the row at this position of a list of menu rows. */
    static void tapRow(RecyclerView list, int position) {
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_click));
    }

    static String dialogTexts() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) sb.append(texts(d.getWindow().getDecorView()));
        }
        return sb.toString();
    }

    /** The view reading text in a showing dialog, the latest dialog first; or null. */
    static View inDialogs(String text) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            View found = d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    static void tapDialogButton(String text) {
        assertNotNull("no button " + text, inDialogs(text));
        tap(inDialogs(text));
    }

    /** Picks the regions, level by level, in the region picker (AddressView). */
    static void pickRegion(String... names) {
        for (String name : names) {
            waitFor(() -> inDialogs(name) != null);
            tap((View) inDialogs(name).getParent());
        }
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the captcha the screen shows, once it has an unused one. */
    static String captcha(Supplier<TuPianResultBean.DataBean> shown) {
        waitFor(() -> shown.get() != null && OfficeServer.captchaText(shown.get().getCaptchaKey()) != null);
        return OfficeServer.captchaText(shown.get().getCaptchaKey());
    }

    /** The personal centre, the launcher's second page. */
    static View centre(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    /** The badge the personal centre has for 待评价. */
    static String badge(View centre) {
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        return ((MeAdapter) list.getAdapter()).getData().get(0).getBadgeNum();
    }

    static void assertNextStarted(Activity from, Class<?> cls) {
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
