/*
 * Tests the attachment list screen, started with an empty fujianList and a caller class. Files are
 * added through pick, and the result is read as the fujianList JSON returned after a back press.
 * The size limit is 10·1024·1024 bytes. A long name is shortened on screen, and a sixth file is
 * refused without opening the picker.
 */
package com.dradarel.massforjiangsu2021.tousu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.FuJianListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

import officeserver.OfficeServer;

/** 附件: pick and upload, at most five, at most 10 MB each, long names shortened, delete. */
public class FuJianListActivityTest extends LoggedInTest {

    /**
     * The file's length is set directly without writing content; only its name and size matter to
     * the screen.
     */
    private static File file(String name, long size) throws Exception {
        File f = new File(Files.createTempDirectory("docs").toFile(), name);
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(size);
        }
        return f;
    }

    /** A photo over 10 MB whose compressed copy is under it goes up compressed. */
    @Test
    public void largePhotoIsUploadedCompressed() throws Exception {
        File png = new File(Files.createTempDirectory("photos").toFile(), "路面.png");
        // Random pixels leave the PNG barely compressible. 2000×2000 RGB is 12,000,000 raw bytes,
        // so the file ends up over the limit, as checked below.
        BufferedImage image = new BufferedImage(2000, 2000, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 2000; y++) {
            for (int x = 0; x < 2000; x++) image.setRGB(x, y, random.nextInt());
        }
        ImageIO.write(image, "png", png);
        assertTrue(png.length() > 10L * 1024 * 1024);
        FuJianListActivity fj = start(FuJianListActivity.class, new Intent()
                .putExtra("fujianList", "[]").putExtra("class", "JianYiActivity"));
        click(fj, R.id.toAddFuJianTextView);
        pick(fj, png);
        assertShows(fj.getWindow().getDecorView(), "路面.png");
        // Back returns the attachment list as the activity's result.
        fj.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        String fjid = JsonParser.parseString(shadowOf(fj).getResultIntent().getStringExtra("fujianList"))
                .getAsJsonArray().get(0).getAsJsonObject().get("fjid").getAsString();
        // The server stores the compressed copy, which is under the limit.
        assertTrue(OfficeServer.uploaded(fjid).length < 10L * 1024 * 1024);
    }

    @Test
    public void uploadsUpToFiveWithinTenMegabytesAndDeletes() throws Exception {
        FuJianListActivity fj = start(FuJianListActivity.class, new Intent()
                .putExtra("fujianList", "[]").putExtra("class", "JianYiActivity"));
        View root = fj.getWindow().getDecorView();
        View add = fj.findViewById(R.id.toAddFuJianTextView);
        click(add);
        // One byte over 10·1024·1024 is refused with a toast.
        pick(fj, file("big.pdf", 10L * 1024 * 1024 + 1));
        waitForToast("每个附件不大于10M");
        click(add);
        pick(fj, file("关于中山路1号门口路灯长期不亮问题的情况说明材料.pdf", 2048));
        // The 24-character base name keeps its first 20 characters and its extension.
        assertShows(root, "关于中山路1号门口路灯长期不亮问题的情况.pdf");
        for (int i = 2; i <= 5; i++) {
            click(add);
            pick(fj, file("照片" + i + ".jpg", 1024));
            assertShows(root, "照片" + i + ".jpg");
        }
        click(add, "最多传5个附件");
        // At five attachments, tapping add only toasts and starts no picker.
        assertNull(shadowOf(fj).getNextStartedActivityForResult());

        // The first 删除 removes the long-named file, so the four kept start with 照片2.jpg.
        tapWhenShown(root, "删除");
        fj.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        JsonArray kept = JsonParser.parseString(shadowOf(fj).getResultIntent().getStringExtra("fujianList")).getAsJsonArray();
        assertEquals(4, kept.size());
        assertEquals("照片2.jpg", kept.get(0).getAsJsonObject().get("wjm").getAsString());
    }
}
