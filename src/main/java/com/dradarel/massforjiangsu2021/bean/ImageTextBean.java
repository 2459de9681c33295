package com.dradarel.massforjiangsu2021.bean;

/**
 * Reply of the photo-text service: status 1 means the text was recognised, mess holds it.
 */
public class ImageTextBean {

    private int status;
    private Object mess;

    public int getStatus() {
        return status;
    }

    /**
     * As Gson read it; the caller uses toString(). "" when absent.
     */
    public Object getMess() {
        return mess == null ? "" : mess;
    }
}
