package com.soldevex.yyzh.ui.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lzj.gallery.library.views.BannerViewPager;
import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.ui.main.login.LoginMethodActivity;
import com.soldevex.yyzh.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The main screen after login: VIP refresh, banners, the Me header, session expiry and leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String USER = "13800138012";

    /** Opening MainActivity stores isVip and voiceDuration (seconds) from /fileConver/selectUserVIP. */
    @Test
    public void openingRefreshesVipStatus() {
        AppDriver app = AppDriver.loginWithPassword(USER, "test1234");
        assertTrue(app.until(() -> AppUtils.INSTANCE.getInt("voiceDuration", -1) == 3600, 10));
        assertEquals(0, AppUtils.INSTANCE.getInt("isVip", -1));
    }

    /** Home shows the type-1 adverts and Me the type-2 one; a tap opens the link and is counted. */
    @Test
    public void bannerTapOpensTheLinkAndIsCounted() {
        AppDriver app = AppDriver.loginWithPassword(USER, "test1234");
        ViewPager home = (ViewPager) ((BannerViewPager) app.current().findViewById(R.id.m_banner)).getChildAt(0);
        assertTrue(app.until(() -> home.getAdapter() != null && home.getChildCount() > 0, 10));
        assertEquals(2, home.getAdapter().getCount());
        int before = clickCount(1);
        app.click(home.getChildAt(0));
        assertTrue(app.until(() -> clickCount(1) == before + 1, 10));
        Intent browser = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/pages/promo1.html"));
        app.tab(2);
        ViewPager me = (ViewPager) ((BannerViewPager) app.current().findViewById(R.id.ic_ad)).getChildAt(0);
        assertTrue(app.until(() -> me.getAdapter() != null && me.getAdapter().getCount() == 1 && me.getChildCount() == 1, 10));
        int meBefore = clickCount(3);
        app.click(me.getChildAt(0));
        assertTrue(app.until(() -> clickCount(3) == meBefore + 1, 10));
    }

    /** Home or Me left before its adverts arrive: the answer finds no view and the app goes on. */
    @Test
    public void advertsArrivingAfterTheirTabIsLeft() {
        AppDriver app = AppDriver.loginWithPassword(USER, "test1234");
        app.run(1000);
        tabNow(app, 2);
        tabNow(app, 0); // Me comes and goes before its adverts arrive
        app.run(1000);
        tabNow(app, 2);
        app.run(1000);
        tabNow(app, 0);
        tabNow(app, 2); // Home comes and goes before its adverts arrive
        app.run(1000);
        ViewPager me = (ViewPager) ((BannerViewPager) app.current().findViewById(R.id.ic_ad)).getChildAt(0);
        assertTrue(app.until(() -> me.getAdapter() != null && me.getChildCount() == 1, 10));
    }

    /** Taps a bottom tab with no wait, so no answer comes in between. */
    private static void tabNow(AppDriver app, int index) {
        AppDriver.find(app.current().getWindow().getDecorView(), TabLayout.class).get(0).getTabAt(index).getCustomView().performClick();
    }

    private static int clickCount(int advertId) {
        return AppDriver.state("adverts").stream().filter(a -> a.get("id").getAsInt() == advertId)
                .findFirst().get().get("clickCount").getAsInt();
    }

    /** The Me header shows the login's avatar, name, ID and VIP badge. */
    @Test
    public void meHeaderShowsTheUser() {
        AppDriver app = AppDriver.loginWithPassword("13800138000", "test1234");
        app.tab(2);
        assertTrue(app.until(() -> ((ImageView) app.current().findViewById(R.id.circleImageView)).getDrawable() != null, 10));
        assertEquals("测试用户", ((TextView) app.current().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("ID：10001", ((TextView) app.current().findViewById(R.id.tv_userid)).getText().toString());
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.tv_grade).getVisibility());
    }

    /** Back twice within 2 s leaves the app; an UNAUTHORIZED answer sends the user to login, left the same way. */
    @Test
    public void backTwiceLeavesAndAnExpiredSessionGoesToLogin() {
        AppDriver app = AppDriver.loginWithPassword(USER, "test1234");
        MainActivity main = (MainActivity) app.current();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        app.run(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        app.run(100);
        assertEquals(2, app.toasts.stream().filter("再按一次退出程序"::equals).count());
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(main.isFinishing());

        AppDriver again = AppDriver.launch();
        again.waitFor(MainActivity.class);
        AppDriver.admin("/admin/expire?phone=" + USER, null);
        LoginMethodActivity login = again.tab(2).waitFor(LoginMethodActivity.class);
        assertTrue(again.toasts.contains("用户未登录，正在前往登录..."));
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(login.isFinishing());
    }
}
