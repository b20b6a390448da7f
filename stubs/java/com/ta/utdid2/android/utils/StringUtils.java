/*
 * Stand-in for com.ta.utdid2.android.utils.StringUtils from the UTDID library bundled with the
 * Alipay SDK, which no package registry serves. Only isEmpty, the one member the app uses.
 */
package com.ta.utdid2.android.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }
}
