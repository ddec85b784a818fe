/*
 * An AppCompatEditText with only the inflation constructor, so it is created from layouts.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class SeriousEdit extends AppCompatEditText {

    public SeriousEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
