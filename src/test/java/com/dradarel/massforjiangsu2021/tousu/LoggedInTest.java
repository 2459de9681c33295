package com.dradarel.massforjiangsu2021.tousu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dradarel.massforjiangsu2021.AppTest;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;
import java.util.zip.CRC32;

import officeserver.OfficeServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** 张三 (seed account) logged in as the app's login leaves it; finding and tapping what shows. */
public abstract class LoggedInTest extends AppTest {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private String token;

    @Before
    public void logIn() throws IOException {
        JsonObject login = new JsonObject();
        login.addProperty("captchaKey", call("GET", "captcha/image", null).getAsJsonObject("data").get("captchaKey").getAsString());
        login.addProperty("captcha", OfficeServer.lastCaptchaText());
        login.addProperty("username", "13800000001");
        login.addProperty("password", "Abc12345");
        token = call("POST", "user/login", login).get("data").getAsString();
        UserInfBean info = new Gson().fromJson(call("GET", "user/info", null), UserInfBean.class);
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.putString(app, "token", token);
        SharedPreferencesUtil.putString(app, "userInfo", new Gson().toJson(info.getData()));
        SharedPreferencesUtil.putBoolean(app, "login_state", true);
        ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage
    }

    /** The server's answer to a call with the user's token. */
    protected JsonObject call(String method, String path, JsonObject body) throws IOException {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path);
        if (token != null) b.header("token", token);
        if (body != null) b.method(method, RequestBody.create(MediaType.parse("application/json"), body.toString()));
        try (okhttp3.Response r = HTTP.newCall(b.build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    /** contentType "0" complaints, "1" suggestions; listType "0" all, "1" open. */
    protected JsonArray records(String contentType, String listType) throws IOException {
        return call("GET", "xfj/list?pageSize=50&contentType=" + contentType + "&listType=" + listType, null).getAsJsonArray("data");
    }

    protected String latest(String contentType, String listType) throws IOException {
        return records(contentType, listType).get(0).getAsJsonObject().get("xfjbh").getAsString();
    }

    protected JsonObject detail(String xfjbh) throws IOException {
        return call("GET", "xfj/detail?xfjbh=" + xfjbh, null).getAsJsonObject("data");
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps (a user's taps are apart: XClickUtil drops repeats) and lets the main looper run. */
    protected static void click(View v) {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        waitFor(() -> true);
    }

    /** Taps and waits for the toast that answers the tap. */
    protected static void click(View v, String toast) {
        click(v);
        waitForToast(toast);
    }

    /** Taps the view showing this text (or its nearest clickable parent), once it shows. */
    protected static void tap(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()))) != null);
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    private static View find(View v, Predicate<View> p) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    protected static void assertShows(View root, String text) {
        waitFor(() -> texts(root).contains(text));
    }

    /** The showing dialog (popup) whose texts contain text. */
    protected static View dialogWith(String text) {
        View[] found = new View[1];
        waitFor(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0 && found[0] == null; i--) {
                View root = dialogs.get(i).getWindow().getDecorView();
                if (dialogs.get(i).isShowing() && texts(root).contains(text)) found[0] = root;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks 江苏省 › 南京市 › 玄武区 in the open region picker. */
    protected static void pickXuanWu() {
        View picker = dialogWith("请选择地区");
        tap(picker, "江苏省");
        tap(picker, "南京市");
        tap(picker, "玄武区");
    }

    /** Types words into the recogniser stand-in's dialog and says OK. */
    protected static void dictate(String words) {
        View d = dialogWith("请输入要说的话");
        ((EditText) find(d, v -> v instanceof EditText)).setText(words);
        tap(d, "说完了");
    }

    protected static <T extends Activity> T opened(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
    }

    protected static void back(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Answers the picker the activity (or a fragment of it) started last with this file. */
    protected static void pick(Activity activity, File file) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A PNG whose text chunk (none for null) the OCR stand-in reads. */
    protected static File png(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        if (text != null) chunk(out, "tEXt", ("Comment\0" + text).getBytes(StandardCharsets.UTF_8));
        chunk(out, "IEND", new byte[0]);
        File f = File.createTempFile("photo", ".png");
        Files.write(f.toPath(), out.toByteArray());
        return f;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.write(int32(data.length));
        out.write(type.getBytes(StandardCharsets.ISO_8859_1));
        out.write(data);
        out.write(int32((int) crc.getValue()));
    }

    private static byte[] int32(int n) {
        return new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n};
    }
}
