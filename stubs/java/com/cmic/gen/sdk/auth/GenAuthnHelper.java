// Stand-in for the China Mobile one-tap login SDK's GenAuthnHelper (a carrier sign-in service, not
// served here). This device's number is the JVM system property "device.phone", set by the tester.
// loginAuth answers on the main thread with resultCode "103000" and a token that is the Base64 of
// "phone=<number>" (standard alphabet, padded, UTF-8; the office server stand-in decodes it), or with another resultCode and a desc
// when no number is set. There is no auth page to show or close.
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GenAuthnHelper {

    public static final String PHONE_PROPERTY = "device.phone";

    private static GenAuthnHelper instance;

    private GenAuthThemeConfig authThemeConfig;
    private int requestCount;

    private GenAuthnHelper() {
    }

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper();
        }
        return instance;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig authThemeConfig) {
        this.authThemeConfig = authThemeConfig;
    }

    public void loginAuth(String appId, String appKey, final GenTokenListener listener) {
        final int requestCode = ++requestCount;
        final JSONObject result = new JSONObject();
        String phone = System.getProperty(PHONE_PROPERTY, "").trim();
        try {
            if (phone.isEmpty()) {
                result.put("resultCode", "200001");
                result.put("desc", "未取得本机号码");
            } else {
                String token = Base64.encodeToString(("phone=" + phone).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                result.put("resultCode", "103000");
                result.put("token", token);
                result.put("desc", "成功");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenComplete(requestCode, result);
            }
        });
    }

    public void quitAuthActivity() {
    }
}
