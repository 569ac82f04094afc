package com.soldevex.yyzh.ui.main.me.setting;

import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.ui.main.MainActivity;
import com.soldevex.yyzh.ui.main.login.LoginMethodActivity;
import com.soldevex.yyzh.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: check version, log out, cancel the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static AppDriver settings(AppDriver app) {
        app.tab(2).run(300);
        app.click(R.id.iv_setting).waitFor(SettingActivity.class);
        return app;
    }

    private static String dialogText(AppDriver app) {
        app.until(() -> app.dialog().isShowing() && app.dialog().findViewById(R.id.textView8) != null, 10);
        return ((TextView) app.dialog().findViewById(R.id.textView8)).getText().toString();
    }

    /** "no update" comes back as an ERROR with its describe; a newer version offers its download link; no answer ends the wait. */
    @Test
    public void checkVersion() {
        AppDriver app = settings(AppDriver.loginWithPassword("13800138012", "test1234"));
        PackageInfo installed = shadowOf(app.current().getPackageManager()).getInternalMutablePackageInfo(app.current().getPackageName());
        installed.versionCode = 2;
        app.click(R.id.clupdate);
        assertTrue(app.until(() -> app.toasts.contains("已是最新版本"), 10));
        installed.versionCode = 1;
        app.click(R.id.clupdate);
        assertEquals("检测到最新版本，是否更新？", dialogText(app));
        app.clickInDialog(R.id.tvConfirm);
        assertEquals("https://yyzh-oss.oss-cn-hangzhou.aliyuncs.com/pages/download.html", app.outside.get(app.outside.size() - 1).getDataString());
        AppDriver.admin("/admin/outage?path=/user/getVersion&mode=status", null);
        try {
            app.click(R.id.clupdate);
            assertTrue(app.until(() -> !app.dialog().isShowing() && app.toasts.contains("未连接至主机"), 10));
        } finally {
            AppDriver.admin("/admin/outage?path=/user/getVersion", null);
        }
    }

    /** Log out closes the main screen and opens login; the app then starts on login. */
    @Test
    public void logOut() {
        AppDriver app = AppDriver.loginWithPassword("13800138012", "test1234");
        MainActivity main = (MainActivity) app.current();
        settings(app);
        app.click(R.id.cl_unlogin_btn);
        assertEquals("确要退出登录吗", dialogText(app));
        app.clickInDialog(R.id.tvConfirm).waitFor(LoginMethodActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("outlogin", AppUtils.INSTANCE.getString("isLogin", ""));
        AppDriver.launch().waitFor(LoginMethodActivity.class);
    }

    /** Cancelling the account deletes the user on the server and opens login. */
    @Test
    public void cancelAccount() {
        AppDriver app = settings(AppDriver.loginWithPassword("13800138037", "test1234"));
        app.click(R.id.cl_unaccount_btn);
        assertEquals("确定要注销账号吗？注销账号将不可恢复", dialogText(app));
        app.clickInDialog(R.id.tvConfirm).waitFor(LoginMethodActivity.class);
        assertTrue(app.toasts.contains("注销成功"));
        assertTrue(AppDriver.state("users").stream().anyMatch(u -> u.get("id").getAsInt() == 10037 && u.get("cancelled").getAsBoolean()));
    }
}
