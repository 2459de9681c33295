package com.dradarel.massforjiangsu2021.util;

/**
 * Request codes for the screens that are opened for a result. They differ from each other and
 * from the codes the screens use on their own (1, 100, 102, 201, 202, 222).
 */
public class CommonEnum {

    // 附件列表带回
    public static final int requestCode_fujian_daihui = 1001;

    // 添加联名人
    public static final int requestCode_lmr = 1002;

    // 联名人列表带回
    public static final int requestCode_lmr_daihui = 1003;
}
