package com.dradarel.massforjiangsu2021.bean;

import java.util.List;

/**
 * One page of a record list (complaints, suggestions, to evaluate, results, history). total is the
 * count over all pages; the lists keep asking for pages while they hold fewer.
 */
public class XfjRecordBean {

    private int code;
    private String msg;
    private int total;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One record. String getters give "" in place of null, as the rows compare, switch on and
     * measure these values.
     */
    public static class DataBean {
        private String xfjbh;//信访件编号
        private String xfrq;//信访日期
        private String xfzt;//信访主题
        private String xfjzt;//信访件状态
        private String xfjztmc;//信访件状态名称
        private String xfxsmc;//信访形式名称
        private String lyqd;//来源渠道
        private String mydpjend;//满意度评价截止日期
        private String pjxfbmMyz;//信访部门评价满意值，""为未评价
        private String pjzrdwMyz;//责任单位评价满意值，""为未评价
        /**
         * "1" when the office (信访部门) or the responsible unit (责任单位) may still be evaluated.
         * Public and read directly too, so they start as "".
         */
        public String canPjxfbmConvert = "";
        public String canPjzrdwConvert = "";

        public String getXfjbh() {
            return xfjbh == null ? "" : xfjbh;
        }

        public String getXfrq() {
            return xfrq == null ? "" : xfrq;
        }

        public String getXfzt() {
            return xfzt == null ? "" : xfzt;
        }

        public String getXfjzt() {
            return xfjzt == null ? "" : xfjzt;
        }

        public String getXfjztmc() {
            return xfjztmc == null ? "" : xfjztmc;
        }

        public String getXfxsmc() {
            return xfxsmc == null ? "" : xfxsmc;
        }

        public String getLyqd() {
            return lyqd == null ? "" : lyqd;
        }

        public String getMydpjend() {
            return mydpjend == null ? "" : mydpjend;
        }

        public String getPjxfbmMyz() {
            return pjxfbmMyz == null ? "" : pjxfbmMyz;
        }

        public String getPjzrdwMyz() {
            return pjzrdwMyz == null ? "" : pjzrdwMyz;
        }

        public String getCanPjxfbmConvert() {
            return canPjxfbmConvert == null ? "" : canPjxfbmConvert;
        }

        public String getCanPjzrdwConvert() {
            return canPjzrdwConvert == null ? "" : canPjzrdwConvert;
        }
    }
}
