package com.prironor.main.core.util;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneFormatCheckUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Whether the text is a mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneLegal(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }
}
