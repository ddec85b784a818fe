/*
 * Runs a countdown on a verification-code TextView. Each tick disables the view and shows the
 * remaining seconds with the leading characters in the main color, and on finish the prompt text
 * and clickability come back.
 */
package com.talrivel.caidiantong.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.talrivel.caidiantong.R;

/**
 * 验证码倒计时
 */

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private Context context;

    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.context=context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Whole seconds by integer division, so 59800 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        SpannableString spannableString =new SpannableString(mTextView.getText().toString());   //获取TextView上的字符
        ForegroundColorSpan span =new ForegroundColorSpan(context.getResources().getColor(R.color.main_color));
        // Colors characters 0 and 1. For 59 that is "59", but for 9 it is "9秒".
        spannableString.setSpan(span,0,2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE); 
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
    }
}
