/*
 * Launches the launcher through AppDriver and waits for the screen it routes to, as set by the
 * firstEnter and isLogin values in AppUtils. With nothing stored the guide opens; with firstEnter
 * 0 it goes to login until isLogin is set, and then to MainActivity.
 */
package com.soldevex.yyzh.ui;

import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.ui.main.MainActivity;
import com.soldevex.yyzh.ui.main.login.LoginMethodActivity;
import com.soldevex.yyzh.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher shows the start image for the server's time, then routes by firstEnter and isLogin. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void firstRunShowsTheGuide() {
        AppDriver app = AppDriver.launch();
        app.waitFor(WelcomeGuideActivity.class);
    }

    @Test
    public void guideSeenRoutesByLoginState() {
        // Marks the guide as seen, so routing depends only on login state.
        AppUtils.INSTANCE.setInt("firstEnter", 0);
        AppDriver.launch().waitFor(LoginMethodActivity.class);
        AppUtils.INSTANCE.setString("isLogin", "islogin");
        AppDriver app = AppDriver.launch();
        app.waitFor(MainActivity.class);
        // screens lists opened screens in order, so the launcher came first.
        assertTrue(app.screens.get(0).equals("SplashActivity"));
    }

    @Test
    public void leavingBeforeTheCountdownEndsOpensNothingLater() {
        AppDriver app = AppDriver.launch();
        // Going back during the countdown, then running 4 s, shows the pending route never fires.
        app.current().onBackPressed();
        app.run(4000);
        assertEquals(Arrays.asList("SplashActivity"), app.screens);
    }
}
