// Stand-in for the Baidu OCR SDK's OCR (an ID-card reading cloud service, not served here). No
// recogniser can be had: the card's fields come from a text file the tester puts beside the image,
// at the image's path + ".txt", one "key=value" a line with the keys name, idNumber and address.
// recognizeIDCard answers on the main thread: onResult with those fields, or onError when there is
// no such file.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class OCR {

    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * There is no licence: the empty string.
     */
    public String getLicense() {
        return "";
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        final IDCardResult result;
        try {
            result = read(params);
        } catch (final IOException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new OCRError("身份证识别失败：" + e.getMessage()));
                }
            });
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    private static IDCardResult read(IDCardParams params) throws IOException {
        if (params.getImageFile() == null) {
            throw new IOException("没有图片");
        }
        File textFile = new File(params.getImageFile().getPath() + ".txt");
        if (!textFile.isFile()) {
            throw new IOException("未识别到身份证信息");
        }
        Map<String, String> fields = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(textFile), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        }
        return new IDCardResult(params.getIdCardSide(), word(fields.get("name")),
                word(fields.get("idNumber")), word(fields.get("address")));
    }

    private static Word word(String words) {
        return words == null ? null : new Word(words);
    }
}
