package com.dradarel.massforjiangsu2021.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 讯飞听写结果解析
 */
public class FlyUtil {

    /**
     * The words of one dictation result: the first candidate of each word in ws, joined. A result
     * that does not parse gives "".
     */
    public static String parseVoice(String json) {
        StringBuilder words = new StringBuilder();
        try {
            JSONArray ws = new JSONObject(json).optJSONArray("ws");
            for (int i = 0; ws != null && i < ws.length(); i++) {
                JSONArray cw = ws.getJSONObject(i).optJSONArray("cw");
                if (cw != null && cw.length() > 0) {
                    words.append(cw.getJSONObject(0).optString("w"));
                }
            }
        } catch (Exception e) {
            HyLog.e("听写结果解析失败:" + e.getMessage());
        }
        return words.toString();
    }
}
