/*
 * Plays a video from a URL: start() puts the URL into the launching intent, and initData reads it
 * back and starts playback in the SampleControlVideo. The lifecycle callbacks pause the current
 * player when the activity pauses and release it when the activity is destroyed.
 */
package com.talrivel.caidiantong.added.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.widget.SampleControlVideo;

public class PlayVideoActivity extends BaseActivity {
    private SampleControlVideo videoView;

    /**
     * Entry point for callers; the URL travels under Constant.URL, the same key initData reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra(Constant.URL, url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {
        videoView = findViewById(R.id.play_video_player);
        // The player's own back button closes the activity.
        videoView.getBackButton().setOnClickListener(v -> finish());
        videoView.startPlay(getIntent().getStringExtra(Constant.URL), "", true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called after super.onPause, so playback stops whenever the activity leaves the
        // foreground.
        videoView.getCurrentPlayer().onVideoPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the current player before super.onDestroy runs, so the player is freed while
        // the activity is still being torn down.
        videoView.getCurrentPlayer().release();
        super.onDestroy();
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void showDataSuccess(Object data) {
    }
}
