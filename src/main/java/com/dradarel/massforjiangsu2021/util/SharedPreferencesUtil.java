package com.dradarel.massforjiangsu2021.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all kept in one preferences file. Keys in use: isOld (care mode),
 * login_state, userInfo (Gson JSON of UserInfBean.DataBean) and token.
 */
public class SharedPreferencesUtil {

    // 整个应用共用一个配置文件
    public static final String FILE_NAME = "massforjiangsu2021";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads false.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    /**
     * apply() updates the in-memory copy at once, so a read right after the write already sees
     * the new value; the file is written in the background.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }
}
