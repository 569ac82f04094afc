package com.soldevex.yyzh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): launches the launcher Activity as the phone would, lets the app's timers run,
 * follows the screens it opens by itself, prints each screen and toast, and saves a PNG of each under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    @Test
    public void start() {
        AppDriver app = new AppDriver();
        app.print = true;
        if (Boolean.getBoolean("start.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        app.shots = new File("target/screens");
        app.start().run(Integer.getInteger("start.seconds", 10) * 1000L);
        app.shotCurrent();
        System.out.println("ended on: " + app.current().getClass().getSimpleName());
    }
}
