package com.dradarel.massforjiangsu2021.bean;

/**
 * Reply of the image captcha call.
 */
public class TuPianResultBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One captcha. The key is sent back with the typed text, so the two must come from the same
     * reply.
     */
    public static class DataBean {
        /**
         * A data URI: "data:image/png;base64," followed by the PNG.
         */
        private String img;
        private String captchaKey;

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getCaptchaKey() {
            return captchaKey == null ? "" : captchaKey;
        }
    }
}
