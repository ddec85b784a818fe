/*
 * Text helpers for counting display width and for fixing image paths in HTML.
 */
package com.talrivel.caidiantong.util;

import com.talrivel.caidiantong.constant.Address;

public class StringUtils {
    public static double signTextLength(String text) {
        double length = 0;
        if (text == null) {
            return length;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Characters from U+4E00 to U+9FA5 count 1 and everything else 0.5, so two such
            // characters plus "ab" give 3.0.
            length += (c >= '\u4e00' && c <= '\u9fa5') ? 1 : 0.5;
        }
        return length;
    }

    public static String amendHtmlText(String html) {
        if (html == null) {
            return "";
        }
        String host = Address.HOST.endsWith("/") ? Address.HOST.substring(0, Address.HOST.length() - 1) : Address.HOST;
        // Prefixes root-relative src attributes with the host minus its trailing slash. The
        // lookahead skips protocol-relative "//" sources.
        return html.replaceAll("src=\"/(?!/)", "src=\"" + host + "/");
    }
}
