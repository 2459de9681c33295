package com.dradarel.massforjiangsu2021.tousu;

import android.view.View;
import android.widget.EditText;

import com.dradarel.massforjiangsu2021.AppTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;

/** 张三 (seed account) logged in as the app's login leaves it; the records filed, dictation, photos. */
public abstract class LoggedInTest extends AppTest {

    protected String token;

    @Before
    public void logInSeedAccount() {
        token = logIn(PHONE, PASSWORD);
        ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage
    }

    /** contentType "0" complaints, "1" suggestions; listType "0" all, "1" open. */
    protected JsonArray records(String contentType, String listType) {
        return call("xfj/list?pageSize=50&contentType=" + contentType + "&listType=" + listType, token, null).getAsJsonArray("data");
    }

    protected String latest(String contentType, String listType) {
        return records(contentType, listType).get(0).getAsJsonObject().get("xfjbh").getAsString();
    }

    protected JsonObject detail(String xfjbh) {
        return call("xfj/detail?xfjbh=" + xfjbh, token, null).getAsJsonObject("data");
    }

    /** Taps and waits for the toast that answers the tap. */
    protected static void click(View v, String toast) {
        click(v);
        waitForToast(toast);
    }

    protected static void assertShows(View root, String text) {
        waitFor(() -> texts(root).contains(text));
    }

    /** Types words into the recogniser stand-in's dialog and says OK. */
    protected static void dictate(String words) {
        View d = dialogWith("请输入要说的话");
        ((EditText) find(d, v -> v instanceof EditText)).setText(words);
        tapWhenShown(d, "说完了");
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
