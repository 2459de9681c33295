package com.dradarel.massforjiangsu2021.util;

/**
 * Texts for the confirm dialog shown before a complaint is filed again on the basis of an earlier
 * record (the history list's "继续" on a row). The text depends on how far the earlier record got.
 */
public class TipHelper {

    /**
     * @param xfjzt the record's status code: "1" 受理中, "2" 已办理, "3" 已办结; a negative code
     *              means the record could not be handled (see XfjDetailActivity); anything else,
     *              null or not a number, gets the plain question
     */
    public static String TipBaseOnXfjzt(String xfjzt) {
        int zt = 0;
        try {
            zt = Integer.parseInt(xfjzt == null ? "" : xfjzt.trim());
        } catch (NumberFormatException e) {
            // 非数字状态按0处理
        }
        if (zt < 0) {
            return "该事项不符合《信访工作条例》有关要求，难以具体办理。是否以该事项的内容重新提交投诉？";
        }
        switch (zt) {
            case 1:
                return "该事项正在办理中，请耐心等待办理结果。是否仍以该事项的内容继续提交投诉？";
            case 2:
                return "该事项已办理。如对办理情况有异议，可以该事项的内容继续提交投诉，是否继续？";
            case 3:
                return "该事项已办结。如对办理结果不满意，可以该事项的内容继续提交投诉，是否继续？";
            default:
                return "是否以该事项的内容继续提交投诉？";
        }
    }
}
