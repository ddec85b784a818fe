// Stand-in for the state-view library (with the app's extra states): an overlay over the injected view that shows loading, empty, error or nothing.
package com.github.nukc.stateview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StateView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView text;
    private OnRetryClickListener retryListener;

    public StateView(Context context) {
        super(context);
        setClickable(true);
        setBackgroundColor(Color.WHITE);
        setVisibility(GONE);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.GRAY);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public static StateView inject(View target) {
        StateView stateView = new StateView(target.getContext());
        if (target.getClass() == FrameLayout.class || target instanceof RelativeLayout) {
            ((ViewGroup) target).addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeViewAt(index);
            FrameLayout box = new FrameLayout(target.getContext());
            parent.addView(box, index, lp);
            box.addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            box.addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return stateView;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.retryListener = listener;
    }

    public void showLoading() {
        show(true, null, 0, false);
    }

    public void showEmpty(String hint) {
        show(false, hint, 0, false);
    }

    public void showDiyView(int drawableRes, String hint) {
        show(false, hint, drawableRes, false);
    }

    public void showCommentEmpty() {
        show(false, "暂无评论", 0, false);
    }

    public void showRetry() {
        show(false, "加载失败，点击重试", 0, true);
    }

    public void showNetError() {
        show(false, "网络异常，点击重试", 0, true);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private void show(boolean loading, String hint, int icon, boolean retry) {
        setVisibility(VISIBLE);
        bringToFront();
        progress.setVisibility(loading ? VISIBLE : GONE);
        text.setVisibility(loading ? GONE : VISIBLE);
        text.setText(hint);
        text.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        text.setOnClickListener(retry ? v -> {
            if (retryListener != null) {
                retryListener.onRetryClick();
            }
        } : null);
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
