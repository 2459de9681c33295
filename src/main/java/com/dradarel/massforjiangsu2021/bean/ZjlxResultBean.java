package com.dradarel.massforjiangsu2021.bean;

import java.util.List;

/**
 * Reply of the certificate type list (证件类型).
 */
public class ZjlxResultBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One certificate type: the name shown and the value sent. The ID-card reader builds one
     * itself, {name "居民身份证", value "1"}.
     */
    public static class DataBean {
        private String name;
        private String value;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
