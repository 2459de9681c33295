/*
 * Stand-in for the office's server, which cannot be had (see OfficeServer): the pictures it deals with.
 * - captcha(): draws the image captcha (图片验证码) as a PNG. The digits are drawn from a small pixel
 *   font, so no system font is needed on a headless machine.
 * - pngText(): the stand-in for the photo-text OCR service. There is no OCR engine: it returns the
 *   text that a PNG carries in a tEXt chunk (any keyword), or null when there is none.
 */
package officeserver;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

final class Pictures {

    // 5x7 pixel digits, one string of 7 rows per digit
    private static final String[] DIGITS = {
            "01110100011001110101110011000101110",
            "00100011000010000100001000010001110",
            "01110100010000100010001000100011111",
            "11111000100010000010000011000101110",
            "00010001100101010010111110001000010",
            "11111100001111000001000011000101110",
            "00110010001000011110100011000101110",
            "11111000010001000100010000100001000",
            "01110100011000101110100011000101110",
            "01110100011000101111000010001001100",
    };

    private static final Random RANDOM = new Random();

    private Pictures() {
    }

    /** A PNG of 110x40 pixels showing the digits of text (other characters are skipped). */
    static byte[] captcha(String text) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(110, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(240, 244, 250));
        g.fillRect(0, 0, 110, 40);
        // noise lines
        g.setStroke(new BasicStroke(1f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + RANDOM.nextInt(80), 150 + RANDOM.nextInt(80), 150 + RANDOM.nextInt(80)));
            g.drawLine(RANDOM.nextInt(110), RANDOM.nextInt(40), RANDOM.nextInt(110), RANDOM.nextInt(40));
        }
        int x = 8;
        for (char c : text.toCharArray()) {
            if (c < '0' || c > '9') continue;
            String rows = DIGITS[c - '0'];
            int y = 4 + RANDOM.nextInt(6);
            g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), RANDOM.nextInt(120)));
            for (int i = 0; i < 35; i++) {
                if (rows.charAt(i) == '1') {
                    g.fillRect(x + (i % 5) * 4, y + (i / 5) * 4, 4, 4);
                }
            }
            x += 25;
        }
        // noise dots
        for (int i = 0; i < 60; i++) {
            img.setRGB(RANDOM.nextInt(110), RANDOM.nextInt(40), RANDOM.nextInt(0xffffff));
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The text of the first tEXt chunk of a PNG (read as UTF-8), or null if there is none. */
    static String pngText(byte[] png) {
        if (png == null || png.length < 8 || (png[1] != 'P' || png[2] != 'N' || png[3] != 'G')) {
            return null;
        }
        int pos = 8;
        while (pos + 8 <= png.length) {
            int len = ((png[pos] & 0xff) << 24) | ((png[pos + 1] & 0xff) << 16) | ((png[pos + 2] & 0xff) << 8) | (png[pos + 3] & 0xff);
            String type = new String(png, pos + 4, 4, StandardCharsets.ISO_8859_1);
            int dataStart = pos + 8;
            if (len < 0 || dataStart + len > png.length) {
                return null;
            }
            if (type.equals("tEXt")) {
                int zero = dataStart;
                while (zero < dataStart + len && png[zero] != 0) zero++;
                if (zero < dataStart + len) {
                    return new String(png, zero + 1, dataStart + len - zero - 1, StandardCharsets.UTF_8);
                }
            }
            if (type.equals("IEND")) {
                return null;
            }
            pos = dataStart + len + 4;
        }
        return null;
    }
}
