/*
 * Strips everything between angle brackets and turns &nbsp; into a space; null gives an empty
 * string.
 */
package com.talrivel.caidiantong.util;

public class HtmlRegexpUtil {
    public static String filterHtml(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("<([^>]*)>", "").replace("&nbsp;", " ");
    }
}
