package com.dradarel.massforjiangsu2021;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dradarel.massforjiangsu2021.bean.TuPianResultBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import officeserver.OfficeServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the app's tests: a fresh stand-in office server on the port the app is pointed at
 * (office.url, set by the build), and waiting for the answers that OkHttp's threads post back.
 * Also what the tests of all areas share: the seed account logged in through the server's own
 * calls, calls to the server, finding, tapping and typing on screens and in dialogs, captchas,
 * the region picker, and the screens an activity opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** 张三, the seed account. */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "Abc12345";

    protected static final OkHttpClient HTTP = new OkHttpClient();

    protected OfficeServer server;

    @Before
    public void startServer() {
        server = OfficeServer.start(Integer.getInteger("office.port"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and its clock) until cond holds, for at most 10 s. */
    protected static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets the delayed steps (a screen closing after 1 s and the like) run. */
    protected static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // ---- screens ----

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The intent of the activity the given one started last, which must be a cls. */
    protected static Intent assertNextStarted(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no " + cls.getSimpleName() + " started", intent != null
                && cls.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** The activity the given one started last, built and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, assertNextStarted(from, cls)).setup().get();
    }

    /** The activity that from starts next (after the server answered), built and shown. */
    protected static <T extends Activity> T nextAfterAnswer(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    /** The activity the given one started last for a result, built and shown. */
    protected static <T extends Activity> T opened(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Hands the result the child set back to the activity that opened it. */
    protected static void back(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Answers the picker the activity (or a fragment of it) started last with this file. */
    protected static void pick(Activity activity, File file) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A photo for the picker; with card text, the fields the ID-card OCR stand-in reads off it. */
    protected static File photo(String name, String cardText) throws IOException {
        File file = new File(app().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        if (cardText != null) Files.writeString(Path.of(file + ".txt"), cardText);
        return file;
    }

    /** The fragment of this class the activity holds. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(AppCompatActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    // ---- views ----

    /** Every text shown under the view, in order. */
    protected static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The visible view under root (root included) that p accepts, or null. */
    protected static View find(View root, Predicate<View> p) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (p.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), p);
            if (found != null) return found;
        }
        return null;
    }

    /** The visible view under root that shows this text, or null. */
    protected static View find(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /**
     * Taps the view, then lets the main looper run (ButterKnife takes one tap per frame). A user's
     * taps are apart: XClickUtil drops a repeat within a few milliseconds.
     */
    protected static void click(View v) {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** Taps the view and checks that it toasted this text, whatever toasts follow at once. */
    protected static void clickToasts(View root, int id, String text) {
        ShadowToast.reset();
        click(root, id);
        assertTrue("no toast " + text, ShadowToast.showedToast(text));
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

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

    /** Taps the view (or its nearest clickable parent) found for text; it must be there. */
    private static void tapFound(View v, String text) {
        assertNotNull("no \"" + text + "\"", v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** Taps the view under root that shows this text now (or its nearest clickable parent). */
    protected static void tapText(View root, String text) {
        tapFound(find(root, text), text);
    }

    /** The same, once the text shows. */
    protected static void tapWhenShown(View root, String text) {
        waitFor(() -> find(root, text) != null);
        tapText(root, text);
    }

    // ---- dialogs and popups ----

    /** The root views of the dialogs and popups showing now, the earliest first. */
    protected static List<View> dialogs() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }

    /** The view showing this text in a showing dialog, the latest dialog first; or null. */
    protected static View inDialogs(String text) {
        List<View> roots = dialogs();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The showing dialog (popup) whose texts contain text, the latest first, once it shows. */
    protected static View dialogWith(String text) {
        View[] found = new View[1];
        waitFor(() -> {
            List<View> roots = dialogs();
            for (int i = roots.size() - 1; i >= 0 && found[0] == null; i--) {
                if (texts(roots.get(i)).contains(text)) found[0] = roots.get(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the row or button that shows this text in a dialog or popup on screen now. */
    protected static void tapInDialog(String text) {
        tapFound(inDialogs(text), text);
    }

    /** The same, once it shows. */
    protected static void tapInDialogWhenShown(String text) {
        waitFor(() -> inDialogs(text) != null);
        tapInDialog(text);
    }

    /** Picks the regions, level by level, in the open region picker (AddressView). */
    protected static void pickRegion(String... names) {
        View picker = dialogWith("请选择地区");
        for (String name : names) tapWhenShown(picker, name);
    }

    // ---- the office's server ----

    /** The text of the captcha shown (null when unknown or already used). */
    protected static String captcha(TuPianResultBean.DataBean shown) {
        return OfficeServer.captchaText(shown.getCaptchaKey());
    }

    /** The text of the captcha the screen shows, once it has an unused one. */
    protected static String captcha(Supplier<TuPianResultBean.DataBean> shown) {
        waitFor(() -> shown.get() != null && captcha(shown.get()) != null);
        return captcha(shown.get());
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in through the server and stores token, userInfo and login_state as the app's login does. */
    protected static String logIn(String username, String password) {
        String token = token(username, password);
        SharedPreferencesUtil.putString(app(), "token", token);
        UserInfBean info = new Gson().fromJson(call("user/info", token, null), UserInfBean.class);
        SharedPreferencesUtil.putString(app(), "userInfo", new Gson().toJson(info.getData()));
        SharedPreferencesUtil.putBoolean(app(), "login_state", true);
        return token;
    }

    /** The token of the server's password login, which must be accepted (the app keeps none). */
    protected static String token(String username, String password) {
        String token = serverLogin(username, password);
        assertNotNull("login refused", token);
        return token;
    }

    /** The token of the server's password login, or null when refused. */
    protected static String serverLogin(String username, String password) {
        String key = call("captcha/image", null, null).getAsJsonObject("data").get("captchaKey").getAsString();
        JsonObject answer = call("user/login", null, json("username", username, "password", password,
                "captchaKey", key, "captcha", OfficeServer.captchaText(key)));
        return answer.get("code").getAsInt() == 0 ? answer.get("data").getAsString() : null;
    }

    /** The office's answer to a call: POST with the JSON body, GET without; with the token if any. */
    protected static JsonObject call(String path, String token, JsonObject body) {
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + Integer.getInteger("office.port") + OfficeServer.PREFIX + path);
        if (body != null) request.post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        return answer(request, token);
    }

    /** The server's JSON answer to the request, sent with the token if any. */
    protected static JsonObject answer(Request.Builder request, String token) {
        if (token != null) request.header("token", token);
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A JSON object of the keys and values given in turn. */
    protected static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
