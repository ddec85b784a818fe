/*
 * Starts the backend on the given data folders, points the app's host at it, and drives activities
 * under Robolectric. launch and open both end in settle. settle alternates main-looper idling with
 * short real sleeps until the backend's call count stops changing. texts and shot then read the
 * resulting screen as visible strings or as a PNG file.
 */
package com.talrivel.caidiantong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.caidiantong.activity.SplashActivity;
import com.talrivel.caidiantong.backend.Backend;
import com.talrivel.caidiantong.constant.Address;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Runs the app as the launcher does: backend stand-in, splash, then whatever the splash opens. */
public class AppRun {
    public final Backend backend;

    public AppRun(String... dataFolders) throws IOException {
        backend = new Backend(dataFolders);
        // Must happen before any activity is built, so requests made during setup reach this
        // backend.
        Address.HOST = backend.start();
    }

    /** Starts the LAUNCHER activity, lets the splash delay pass and returns the activity it opened. */
    public Activity launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper's clock three seconds so the splash's delayed start fires. The
        // splash controller is not used afterwards.
        idleMainLooper(3, TimeUnit.SECONDS);
        // Only the first activity started by the splash is opened.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(next);
    }

    public Activity open(Intent intent) {
        try {
            // Resolves the explicit component's class name to an Activity subclass, so the intent
            // must name its component.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the background calls answer and their results reach the main thread. */
    public void settle() {
        // quiet counts consecutive rounds in which the call count did not change, and seen is the
        // previous count. For example, counts 3, 5, 5, 5 reset quiet at each change. Ten equal
        // rounds in a row end the wait, and 200 rounds cap it.
        int quiet = 0;
        int seen = -1;
        for (int i = 0; i < 200 && quiet < 10; i++) {
            idleMainLooper(50, TimeUnit.MILLISECONDS);
            int now = backend.calls().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
            try {
                // Idling advances only the main looper. The real 50 ms sleep gives background
                // threads time to finish their requests.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs whatever the last round posted to the main thread.
        idleMainLooper();
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so the list holds
        // only what the screen shows.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Buttons and edit fields are TextViews too and are collected.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static void shot(Activity activity, String file) throws IOException {
        View v = activity.getWindow().getDecorView();
        // A fixed 720x1280 pixel measure and layout make the picture the same size whatever screen
        // the test environment emulates.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
