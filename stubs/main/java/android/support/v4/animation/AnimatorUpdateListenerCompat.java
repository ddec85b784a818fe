// Stand-in for the support-compat 25 AnimatorUpdateListenerCompat that recyclerview 25.3.1's ItemTouchHelper implements; support 26 no longer has it.
package android.support.v4.animation;

public interface AnimatorUpdateListenerCompat {
    void onAnimationUpdate(ValueAnimatorCompat animation);
}
