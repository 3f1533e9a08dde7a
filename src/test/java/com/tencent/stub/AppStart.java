package com.tencent.stub;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the server stand-in, then the app in its host, Robolectric, which starts the
 * launcher activity; it writes a screenshot of the first screen and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = Screens.launch();
        Screens.screenshot(activity, "target/start-screen.png");
        System.out.println("Screenshot: target/start-screen.png");
        for (String text : Screens.texts(activity.getWindow().getDecorView())) {
            System.out.println("Shown: " + text);
        }
    }

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }
}
