package com.dradarel.massforjiangsu2021.util;

/**
 * Mainland mobile number check. Callers hand in the field text as typed, so surrounding spaces
 * are ignored.
 */
public class MobileNumUtil {

    public static boolean isPhone(String phone) {
        if (phone == null) {
            return false;
        }
        // 1开头，第二位3-9，共11位
        return phone.trim().matches("1[3-9]\\d{9}");
    }
}
