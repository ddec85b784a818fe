/*
 * Launches the app once against a backend with no data folders. It prints the activity the splash
 * opened, that activity's visible texts and the path of a 720x1280 screenshot. It asserts nothing.
 */
package com.talrivel.caidiantong;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: mvn test -Dtest=Start (surefire runs it only when named). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        Activity shown = run.launch();
        System.out.println("Screen: " + shown.getClass().getName());
        System.out.println("Texts: " + AppRun.texts(shown.getWindow().getDecorView()));
        AppRun.shot(shown, "target/start.png");
        System.out.println("Picture: target/start.png");
        // Stopped by hand because this class has no @After.
        run.backend.stop();
    }
}
