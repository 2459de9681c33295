package com.dradarel.massforjiangsu2021.records;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradarel.massforjiangsu2021.AppTest;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import officeserver.OfficeServer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Set-up for the query, detail, evaluation and record-list tests: a seed account logged in through
 * the server's own login call (stored as the login screens store it), records filed and
 * attachments uploaded through the server's own calls.
 */
public abstract class RecordsTest extends AppTest {

    static final OkHttpClient HTTP = new OkHttpClient();

    /** POSTs the JSON body to the office call, with the token if any, and returns the answer. */
    JsonObject call(String path, String token, JsonObject body) throws IOException {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        if (token != null) b.header("token", token);
        try (Response r = HTTP.newCall(b.build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** A token from user/login (the app keeps none). */
    String token(String username, String password) throws IOException {
        String key = call("captcha/image", null, json()).getAsJsonObject("data").get("captchaKey").getAsString();
        return call("user/login", null, json("username", username, "password", password,
                "captchaKey", key, "captcha", OfficeServer.captchaText(key))).get("data").getAsString();
    }

    /** Logs in through user/login and stores token, userInfo and login_state as the app does. */
    String login(String username, String password) throws IOException {
        String token = token(username, password);
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.putString(app, "token", token);
        SharedPreferencesUtil.putString(app, "userInfo", call("user/info", token, json()).get("data").toString());
        SharedPreferencesUtil.putBoolean(app, "login_state", true);
        return token;
    }

    /** Files a complaint (or a suggestion) through xfj/save; returns its xfjbh. */
    String file(String token, boolean jianyi, String tszt, String fjid) throws IOException {
        JsonObject body = json("xfjbh", "", "tszt", tszt, "zyss", tszt + "，详见材料。", "gkbz", "1", "wszjhf", "0",
                "pt", "android", "xfxs", jianyi ? "06" : "03", "xfxsmc", jianyi ? "网上建议" : "网上投诉");
        if (!jianyi) {
            body.addProperty("btWtsddm", "320102000000");
            body.addProperty("wtsdmc", "江苏省南京市玄武区");
            body.add("lmrList", new Gson().toJsonTree(new JsonObject[]{json("xm", "李四", "zjlx", "0",
                    "zjhm", "320102198202021234", "zz", "江苏省南京市玄武区", "zzdm", "320102000000", "sjh", "13900000002")}));
        }
        if (fjid != null) body.add("fileList", new Gson().toJsonTree(new JsonObject[]{json("fjid", fjid)}));
        return call("xfj/save", token, body).getAsJsonObject("data").get("xfjbh").getAsString();
    }

    /** Uploads a file through file/upload; returns its fjid. */
    String upload(String token, String name, byte[] bytes) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
                .build();
        Request.Builder b = new Request.Builder().url(server.baseUrl() + "file/upload").post(body);
        if (token != null) b.header("token", token);
        try (Response r = HTTP.newCall(b.build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class).getAsJsonObject("data").get("fjid").getAsString();
        }
    }

    /** The bytes the server serves at the URL. */
    static byte[] fetch(String url) throws IOException {
        try (Response r = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    /** Taps the view (in the latest dialog) whose text is the given one. */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in\n" + texts(d.getWindow().getDecorView()));
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static <T extends View> T view(Activity a, int id) {
        return a.findViewById(id);
    }
}
