// Stand-in for the support-compat 25 ValueAnimatorCompat that recyclerview 25.3.1's ItemTouchHelper drives; support 26 no longer has it.
package android.support.v4.animation;

import android.view.View;

public interface ValueAnimatorCompat {
    void setTarget(View view);

    void addListener(AnimatorListenerCompat listener);

    void setDuration(long duration);

    void start();

    void cancel();

    void addUpdateListener(AnimatorUpdateListenerCompat listener);

    float getAnimatedFraction();
}
