/*
 * Turns HTML into plain trimmed text. Script and style blocks are removed with their contents
 * before the other tags, so their code never leaks into the result.
 */
package com.talrivel.caidiantong.util;

public class HtmlUtils {
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        return htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ")
                .trim();
    }
}
