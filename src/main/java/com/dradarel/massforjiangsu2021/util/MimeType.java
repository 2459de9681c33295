package com.dradarel.massforjiangsu2021.util;

/**
 * The document types that may be attached to a complaint or suggestion.
 */
public class MimeType {

    public static final String[] mimeTypes = new String[]{
            // 图片
            "image/*",
            // pdf
            "application/pdf",
            // Word
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            // Excel
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            // 文本
            "text/plain"
    };
}
