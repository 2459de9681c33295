/*
 * Holds one chat line's text and its side. MsgAdapter picks the bubble from type.
 */
package com.dradarel.massforjiangsu2021.bean;

/**
 * One message of the voice complaint chat.
 */
public class Msg {

    // 系统提示，显示在左侧
    public static final int TYPE_LEFT = 0;
    // 用户回答，显示在右侧
    public static final int TYPE_RIGHT = 1;

    private String content;
    private int type;

    /**
     * content may be null; getContent then gives "" so the row shows empty text.
     */
    public Msg(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getType() {
        return type;
    }
}
