// Stand-in for the rich-text library's RichText entry points: the text is shown as HTML through android.text.Html.
package com.zzhoujay.richtext;

import android.content.Context;

public final class RichText {
    private RichText() {
    }

    public static RichTextConfig from(String source) {
        return new RichTextConfig(source);
    }

    public static RichTextConfig fromHtml(String source) {
        return new RichTextConfig(source);
    }

    public static void initCacheDir(Context context) {
    }

    /**
     * Does nothing here; the library frees its image caches.
     */
    public static void recycle() {
    }

    public static void clear(Object tag) {
    }
}
