package com.soldevex.yyzh.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Util {

    /** Standard Base64 of the text's bytes in the given charset, with DEFAULT line breaks. */
    public static String base64Encode(String text, String charset) {
        return Base64.encodeToString(text.getBytes(Charset.forName(charset)), Base64.DEFAULT);
    }
}
