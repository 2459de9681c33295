package com.dradarel.massforjiangsu2021.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input filters that drop the characters a field must not hold, whether typed or pasted. The
 * filter is added to the field's existing filters (such as a maxLength), it does not replace them.
 */
public class EditLimitUtil {

    /**
     * 禁止输入特殊字符（姓名、证件号码、手机号、密码、验证码等）
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        setEditTextInhibitInputSpeChat(editText, LimitReg.SpeChat);
    }

    /**
     * 禁止输入地址中不允许的特殊字符
     */
    public static void setEditTextInhibitInputSpeChat_xxzz(EditText editText) {
        setEditTextInhibitInputSpeChat(editText, LimitReg.SpeChat_xxzz);
    }

    /**
     * @param regex a character class of the characters to drop, see LimitReg
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText, String regex) {
        final Pattern pattern = Pattern.compile(regex);
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean dropped = false;
                int i = start;
                while (i < end) {
                    // 按码点处理，表情符号占两个char
                    int cp = Character.codePointAt(source, i);
                    int len = Character.charCount(cp);
                    String ch = source.subSequence(i, Math.min(i + len, end)).toString();
                    if (pattern.matcher(ch).matches()) {
                        dropped = true;
                    } else {
                        sb.append(ch);
                    }
                    i += len;
                }
                // null keeps the input as it is
                return dropped ? sb.toString() : null;
            }
        };
        // 放在最前面，长度限制按去掉特殊字符后的内容计算
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        filters[0] = filter;
        System.arraycopy(old, 0, filters, 1, old.length);
        editText.setFilters(filters);
    }
}
