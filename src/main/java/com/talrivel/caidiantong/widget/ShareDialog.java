/*
 * A BottomDialog under another name that passes the four share values straight through.
 */
package com.talrivel.caidiantong.widget;

public class ShareDialog extends BottomDialog {

    public ShareDialog(String shareUrl, String title, String info, String shareImageUrl) {
        super(shareUrl, title, info, shareImageUrl);
    }
}
