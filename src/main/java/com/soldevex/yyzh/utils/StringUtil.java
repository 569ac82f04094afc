/*
 * Null-tolerant equality: two nulls are equal, null and text are not.
 */
package com.soldevex.yyzh.utils;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
