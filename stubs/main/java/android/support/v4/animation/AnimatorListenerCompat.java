// Stand-in for the support-compat 25 AnimatorListenerCompat that recyclerview 25.3.1's ItemTouchHelper implements; support 26 no longer has it.
package android.support.v4.animation;

public interface AnimatorListenerCompat {
    void onAnimationStart(ValueAnimatorCompat animation);

    void onAnimationEnd(ValueAnimatorCompat animation);

    void onAnimationCancel(ValueAnimatorCompat animation);

    void onAnimationRepeat(ValueAnimatorCompat animation);
}
