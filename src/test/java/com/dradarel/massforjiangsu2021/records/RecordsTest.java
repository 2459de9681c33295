package com.dradarel.massforjiangsu2021.records;

import android.app.Activity;
import android.view.View;

import com.dradarel.massforjiangsu2021.AppTest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Set-up for the query, detail, evaluation and record-list tests: records filed and attachments
 * uploaded through the server's own calls.
 */
public abstract class RecordsTest extends AppTest {

    /** Files a complaint (or a suggestion) through xfj/save; returns its xfjbh. */
    String file(String token, boolean jianyi, String tszt, String fjid) {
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
    String upload(String token, String name, byte[] bytes) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
                .build();
        Request.Builder b = new Request.Builder().url(server.baseUrl() + "file/upload").post(body);
        return answer(b, token).getAsJsonObject("data").get("fjid").getAsString();
    }

    /** The bytes the server serves at the URL. */
    static byte[] fetch(String url) throws IOException {
        try (Response r = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    static <T extends View> T view(Activity a, int id) {
        return a.findViewById(id);
    }
}
