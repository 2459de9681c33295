/*
 * Tests the query screen, which finds a filed case by name and query code without a login. Each
 * test first files a case for an account through file(...), then types into ChaXunActivity's
 * fields. It then solves the captcha from the screen's lastTupianData and presses the query
 * button. scan() runs the QR path through QcodeActivity with a picture from qrPicture or png. Both
 * need the native graphics mode to draw and encode real pixels.
 */
package com.dradarel.massforjiangsu2021.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.ChaXunActivity;
import com.dradarel.massforjiangsu2021.activity.QcodeActivity;
import com.dradarel.massforjiangsu2021.activity.XfjDetailActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import officeserver.OfficeServer;

/** 查询评价 without login: name, query code (typed or read from a QR picture), captcha → detail. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChaXunActivityTest extends RecordsTest {

    @Test
    public void queriesByScannedCodeAndOpensDetail() throws Exception {
        // file(...) returns the new case's number, and the server hands out the matching query
        // code for it.
        String xfjbh = file(token("13800000001", "Abc12345"), false, "路灯不亮", null);
        String code = OfficeServer.queryCode(xfjbh);
        ChaXunActivity chaXun = start(ChaXunActivity.class, new Intent());
        // The captcha data arrives later, so it is waited for before anything is typed.
        waitFor(() -> chaXun.lastTupianData != null);
        type(chaXun, R.id.usernameMaterialEditText, "张三");

        scan(chaXun, qrPicture(code));
        assertEquals(code, text(chaXun, R.id.passwordMaterialEditText));

        type(chaXun, R.id.yanzhengmaMaterialEditText, captcha(chaXun.lastTupianData));
        view(chaXun, R.id.chaxunBtn).performClick();
        // The detail screen must receive both the case number and the query code, and show the
        // case text once it has loaded.
        XfjDetailActivity detail = nextAfterAnswer(chaXun, XfjDetailActivity.class);
        assertEquals(xfjbh, detail.xfjbh);
        assertEquals(code, detail.code);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("路灯不亮"));
    }

    @Test
    public void refusesWrongNameCodeOrCaptchaAndUnreadablePicture() throws Exception {
        String xfjbh = file(token("13800000001", "Abc12345"), false, "路灯不亮", null);
        ChaXunActivity chaXun = start(ChaXunActivity.class, new Intent());
        EditText name = view(chaXun, R.id.usernameMaterialEditText);
        EditText no = view(chaXun, R.id.passwordMaterialEditText);
        EditText captcha = view(chaXun, R.id.yanzhengmaMaterialEditText);
        // Each row holds a name, a code, a captcha and the expected toast. "ok" means the correct
        // answer for the current captcha; a blank or wrong value must give that row's toast.
        String[][] tries = {{" ", xfjbh, "ok", "请输入真实姓名"}, {"张三", " ", "ok", "请输入查询码/信访件编号"},
                {"张三", xfjbh, "", "请输入验证码"}, {"李四", xfjbh, "ok", "未查询到信访件，请核对姓名和查询码"},
                {"张三", "ABCDEFGH", "ok", "未查询到信访件，请核对姓名和查询码"},
                {"张三", xfjbh, "0000x", "图片验证码错误"}};
        for (String[] t : tries) {
            // Each round starts from freshly fetched captcha data, which the ok rows answer.
            captcha(() -> chaXun.lastTupianData);
            name.setText(t[0]);
            no.setText(t[1]);
            String typed = t[2].equals("ok") ? captcha(chaXun.lastTupianData) : t[2];
            captcha.setText(typed);
            ShadowToast.reset();
            view(chaXun, R.id.chaxunBtn).performClick();
            waitForToast(t[3]);
            // The captcha field keeps its text only when a field was missing (toasts starting
            // 请输入); a query that was actually tried clears it.
            assertEquals(t[3].startsWith("请输入") ? typed : "", captcha.getText().toString());
            assertTrue(shadowOf(chaXun).getNextStartedActivity() == null);
        }

        // a picture without a QR code: result_type 2
        scan(chaXun, png(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
        waitForToast("解析二维码失败");
        // The failed scan leaves the code field at the last try's value.
        assertEquals(xfjbh, no.getText().toString());
    }

    /** Taps the QR button; QcodeActivity (for result 201) gets the picture from the picker and answers. */
    static void scan(ChaXunActivity chaXun, File picture) {
        // Granting the camera first lets the tap go straight on to QcodeActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        view(chaXun, R.id.scanImageView).performClick();
        // Peeking leaves the request queued, for opened() to take up.
        ShadowActivity.IntentForResult scan = shadowOf(chaXun).peekNextStartedActivityForResult();
        assertEquals(QcodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(201, scan.requestCode);
        QcodeActivity qcode = opened(chaXun, QcodeActivity.class);
        pick(qcode, picture);
        // QcodeActivity finishes once it has answered, and back(...) delivers its result to the
        // query screen.
        assertTrue(qcode.isFinishing());
        back(chaXun, qcode);
    }

    /** A PNG of the QR code for the text, made with ZXing's own encoder. */
    static File qrPicture(String text) throws Exception {
        // A 200 by 200 matrix; each set module becomes a black pixel and every other one a white
        // pixel.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return png(bitmap);
    }

    static File png(Bitmap bitmap) throws Exception {
        // Each call makes a fresh temp file in the app cache, so pictures never overwrite each
        // other.
        File f = File.createTempFile("picture", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument does not change the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
