package com.dradarel.massforjiangsu2021.util;

/**
 * Checks for the registration forms: ID number, mobile number and password strength.
 */
public class HyRegUtil {

    // 身份证前17位的加权因子
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    // 余数0-10对应的校验码
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * An 18-character resident ID number (17 digits and a check character that matches them, by
     * ISO 7064 MOD 11-2; a lower-case x is accepted), or an old 15-digit one.
     */
    public static boolean isMatchIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim();
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * 手机号：1开头的11位数字，第二位3-9
     */
    public static boolean isMatchSjh(String sjh) {
        return sjh != null && sjh.trim().matches("1[3-9]\\d{9}");
    }

    /**
     * Length from min to max (inclusive) and at least one upper-case letter, one lower-case letter
     * and one digit.
     */
    public static boolean isMatchPwd(String pwd, int min, int max) {
        if (pwd == null || pwd.length() < min || pwd.length() > max) {
            return false;
        }
        return pwd.matches(".*[A-Z].*") && pwd.matches(".*[a-z].*") && pwd.matches(".*[0-9].*");
    }
}
