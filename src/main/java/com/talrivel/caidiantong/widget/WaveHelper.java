/*
 * Drives a WaveView with three animators played together. The wave shift loops once a second. The
 * water level rises once from 0 to the given level over ten seconds, slowing as it nears the top.
 * The amplitude swings between almost nothing and 0.05. start turns the wave on and runs the set;
 * cancel stops all three.
 */
package com.talrivel.caidiantong.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

public class WaveHelper {
    private final WaveView waveView;
    private final AnimatorSet animatorSet = new AnimatorSet();

    public WaveHelper(WaveView waveView, float level) {
        this.waveView = waveView;
        ObjectAnimator shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.setInterpolator(new LinearInterpolator());
        // Not repeated, so after ten seconds the level stays at the level passed in.
        ObjectAnimator water = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, level);
        water.setDuration(10000);
        water.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator amplitude = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitude.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE runs each 5 s pass alternately up and down, so one full swell and return takes
        // 10 s.
        amplitude.setRepeatMode(ValueAnimator.REVERSE);
        amplitude.setDuration(5000);
        amplitude.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(shift, water, amplitude);
    }

    public void start() {
        waveView.setShowWave(true);
        animatorSet.start();
    }

    public void cancel() {
        animatorSet.cancel();
    }
}
