/*
 * Robolectric tests that drive the app from its launcher through the agreement dialog and then the
 * login, register, forgotten-password and change-password screens. They check toasts, stored
 * preferences and which activity comes up. Each test either sets firstEnter to 0 and launches
 * through loginScreen, or starts from AppDriver.loginWithPassword, then moves from screen to
 * screen with click, type and waitFor chained on one AppDriver. Server-side steps go through
 * AppDriver.admin: reading the SMS code sent to a phone, and switching outages on login paths,
 * which the outage test lifts again in a finally block.
 */
package com.soldevex.yyzh.ui.main.login;

import android.widget.TextView;

import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.ui.dailog.ConfirmXyDialog;
import com.soldevex.yyzh.ui.main.MainActivity;
import com.soldevex.yyzh.ui.main.me.setting.SettingActivity;
import com.soldevex.yyzh.ui.main.webview.WebActivity;
import com.soldevex.yyzh.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The agreement gate and every way to log in, register and change a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** From the launcher of a phone that has seen the guide to the login choices, agreements confirmed. */
    static AppDriver loginScreen() {
        // Written before launch so the launcher reads it on start; the agreement dialog is then
        // showing over LoginMethodActivity, which is why the last step clicks inside the dialog
        // rather than on the screen.
        AppUtils.INSTANCE.setInt("firstEnter", 0);
        AppDriver app = AppDriver.launch();
        app.waitFor(LoginMethodActivity.class);
        // tvConfirm is the confirm button of the agreement dialog; clickInDialog returns an
        // AppDriver, so callers keep chaining calls on it.
        return app.clickInDialog(R.id.tvConfirm);
    }

    /** Asks for an SMS code on the current screen and reads it from the server, as the phone's SMS inbox would. */
    static String smsCode(AppDriver app, String phone) {
        app.type(R.id.etPhone, phone).click(R.id.getCodeBtn);
        // The disabled button marks the countdown that starts once a code has been asked for, so
        // the wait makes sure the request went out before the code is read back; the test fails
        // with "countdown" if it never disables.
        assertTrue("countdown", app.until(() -> !app.current().findViewById(R.id.getCodeBtn).isEnabled(), 10));
        // The one-argument admin returns the reply as a String, here the code sent to that phone,
        // which callers type into etCode.
        return AppDriver.admin("/admin/smscode?phone=" + phone);
    }

    private static String title(AppDriver app) {
        return ((TextView) app.current().findViewById(R.id.mTvTitle)).getText().toString();
    }

    private static String lastToast(AppDriver app) {
        // Reads the newest toast; on an empty list the index is -1 and get throws
        // IndexOutOfBoundsException, so it is only called after an action that shows a toast.
        return app.toasts.get(app.toasts.size() - 1);
    }

    @Test
    public void agreementGateOpensBothAgreementsAndCancelLeaves() {
        AppUtils.INSTANCE.setInt("firstEnter", 0);
        AppDriver app = AppDriver.launch();
        LoginMethodActivity login = app.waitFor(LoginMethodActivity.class);
        // Before any tap, the agreement dialog must already be up over the login choices.
        assertTrue(app.dialog() instanceof ConfirmXyDialog && app.dialog().isShowing());
        // Each agreement link opens WebActivity titled with that agreement; ivBack returns to
        // LoginMethodActivity with the dialog still there for the next link.
        app.clickInDialog(R.id.tv_userxy).waitFor(WebActivity.class);
        assertEquals("用户协议", title(app));
        app.click(R.id.ivBack).waitFor(LoginMethodActivity.class);
        app.clickInDialog(R.id.tv_ysxy).waitFor(WebActivity.class);
        assertEquals("隐私协议", title(app));
        app.click(R.id.ivBack).waitFor(LoginMethodActivity.class);
        // Cancelling the agreements finishes the login screen, checked through isFinishing on the
        // activity held from the start.
        app.clickInDialog(R.id.tvCancel);
        assertTrue(login.isFinishing());
    }

    @Test
    public void inputChecks() {
        AppDriver app = loginScreen();
        // With the box unticked, the choice is refused with the agreement toast and no screen
        // opens.
        app.click(R.id.tv_phone_login);
        assertEquals("请勾选用户协议", lastToast(app));
        app.click(R.id.checkBox).click(R.id.tv_phone_login).waitFor(PhoneLoginActivity.class);
        // The checks come in order, each read as the newest toast: empty phone, then phone format
        // (12345678901 has eleven digits yet is refused), then empty code, then this screen's own
        // agreement box.
        app.click(R.id.getCodeBtn);
        assertEquals("手机号不能为空", lastToast(app));
        app.type(R.id.etPhone, "12345678901").click(R.id.cl_login_btn);
        assertEquals("请输入正确的手机号", lastToast(app));
        app.type(R.id.etPhone, "13700000001").click(R.id.cl_login_btn);
        assertEquals("验证码不能为空", lastToast(app));
        app.type(R.id.etCode, "123456").click(R.id.cl_login_btn);
        assertEquals("请勾选用户协议", lastToast(app));
        app.click(R.id.checkBox).click(R.id.cl_login_btn);
        // The client checks now pass, so the request reaches the server, which refuses the code;
        // until only waits, and the assert after it fails the test if the toast never came.
        app.until(() -> lastToast(app).equals("验证码错误或已过期"), 10); // no code was sent to this phone
        assertEquals("验证码错误或已过期", lastToast(app));
        // RegisterActivity adds a password check: 12345 has five characters, one short of the six
        // its toast asks for.
        app.click(R.id.tvRightBtn).waitFor(RegisterActivity.class);
        app.type(R.id.etPhone, "13700000001").type(R.id.etCode, "123456").type(R.id.et_pwd, "12345")
                .click(R.id.cl_login_btn);
        assertEquals("密码不能少于6位", lastToast(app));
    }

    @Test
    public void phoneAndSmsCodeLogin() {
        AppDriver app = loginScreen();
        app.click(R.id.checkBox).click(R.id.tv_phone_login).waitFor(PhoneLoginActivity.class);
        String code = smsCode(app, "13700000005");
        // PhoneLoginActivity's agreement box starts unticked even though the choices screen's box
        // was ticked, so it is ticked again before submitting.
        app.type(R.id.etCode, code).click(R.id.checkBox).click(R.id.cl_login_btn).waitFor(MainActivity.class);
        assertTrue(app.toasts.contains("登录成功"));
        // The new phone 13700000005 gets the name 用户 followed by its last four digits, 0005, and
        // loginMode is stored as 2.
        assertEquals("用户0005", AppUtils.INSTANCE.getString("user_name", ""));
        assertEquals(2, AppUtils.INSTANCE.getInt("loginMode", -1));
    }

    @Test
    public void phoneAndPasswordLogin() {
        // loginWithPassword does the whole password path by itself; the assertions read what it
        // leaves behind: the success toast and the stored user_name and isLogin values.
        AppDriver app = AppDriver.loginWithPassword("13800138000", "test1234");
        assertTrue(app.toasts.contains("登录成功"));
        assertEquals("测试用户", AppUtils.INSTANCE.getString("user_name", ""));
        assertEquals("islogin", AppUtils.INSTANCE.getString("isLogin", ""));
    }

    @Test
    public void registerLogsTheNewUserIn() {
        AppDriver app = loginScreen();
        app.click(R.id.checkBox).click(R.id.tv_phone_login).waitFor(PhoneLoginActivity.class);
        app.click(R.id.tvRightBtn).waitFor(RegisterActivity.class);
        String code = smsCode(app, "13700000007");
        app.type(R.id.etCode, code).type(R.id.et_pwd, "secret77").click(R.id.checkBox).click(R.id.cl_login_btn)
                .waitFor(MainActivity.class);
        assertTrue(app.toasts.contains("注册成功"));
        assertEquals("用户0007", AppUtils.INSTANCE.getString("user_name", ""));
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        AppDriver app = loginScreen();
        app.click(R.id.checkBox).click(R.id.tv_pwd_login).waitFor(LoginActivity.class);
        // LoginActivity has its own agreement box, ticked before forget-password is opened;
        // changedPasswordForcesANewLogin reaches the same ForgetPwdActivity titled 修改密码, so the
        // title tells the two uses apart.
        app.click(R.id.checkBox).click(R.id.tv_forget_pwd).waitFor(ForgetPwdActivity.class);
        assertEquals("忘记密码", title(app));
        String code = smsCode(app, "13900000008");
        // A reset with a valid code logs straight in and lands on MainActivity.
        app.type(R.id.etCode, code).type(R.id.et_pwd, "newpass8").click(R.id.cl_login_btn).waitFor(MainActivity.class);
        assertTrue(app.toasts.contains("登录成功"));
        assertEquals("忘记密码用户", AppUtils.INSTANCE.getString("user_name", ""));
    }

    @Test
    public void changedPasswordForcesANewLogin() {
        AppDriver app = AppDriver.loginWithPassword("13900000009", "change99");
        // Held before leaving the main screen, so the check after the password change can watch
        // this instance being destroyed.
        android.app.Activity main = app.current();
        app.click(app.current().getWindow().getDecorView().findViewWithTag(2)); // the 我的 tab
        // The Me page's views come up only after the tap, so the settings icon is waited for
        // rather than looked up at once.
        app.until(() -> app.current().findViewById(R.id.iv_setting) != null, 10);
        app.click(R.id.iv_setting).waitFor(SettingActivity.class);
        app.click(R.id.cl_up_pwd).waitFor(ForgetPwdActivity.class);
        assertEquals("修改密码", title(app));
        String code = smsCode(app, "13900000009");
        // A password change ends the session: success leads to LoginActivity rather than back to
        // settings, and isLogin is stored as outlogin.
        app.type(R.id.etCode, code).type(R.id.et_pwd, "change00").click(R.id.cl_login_btn).waitFor(LoginActivity.class);
        assertTrue(app.toasts.contains("密码修改成功，请重新登录"));
        assertEquals("outlogin", AppUtils.INSTANCE.getString("isLogin", ""));
        assertTrue(app.until(main::isDestroyed, 10)); // RxBus "outlogin" closed the main screen
        // On LoginActivity the etCode field takes the password, so the new password change00 is
        // typed there to log in.
        app.type(R.id.etPhone, "13900000009").type(R.id.etCode, "change00").click(R.id.checkBox)
                .click(R.id.cl_login_btn).waitFor(MainActivity.class);
    }

    /** Taps the submit button while the server answers with an HTTP error: the dialog closes with a toast. */
    private static void failsWith(AppDriver app, String toast) {
        // Counting the toasts first lets the wait tell a new toast from an earlier one with the
        // same text.
        int n = app.toasts.size();
        app.click(R.id.cl_login_btn);
        // Both must happen: the progress dialog closes and a toast appears; only then is the
        // newest toast compared.
        assertTrue(app.until(() -> !app.dialog().isShowing() && app.toasts.size() > n, 10));
        assertEquals(toast, lastToast(app));
    }

    @Test
    public void errorStatusClosesEachProgressDialog() {
        AppDriver app = loginScreen();
        try {
            // Both outages are set before the first submit and lifted in finally whatever the
            // asserts do, so later tests do not meet them.
            AppDriver.admin("/admin/outage?path=/user/login&mode=status", null);
            AppDriver.admin("/admin/outage?path=/user/forgetPassword&mode=status", null);
            app.click(R.id.checkBox).click(R.id.tv_pwd_login).waitFor(LoginActivity.class);
            app.type(R.id.etPhone, "13800138000").type(R.id.etCode, "test1234").click(R.id.checkBox);
            failsWith(app, "未连接到主机");
            app.click(R.id.tv_forget_pwd).waitFor(ForgetPwdActivity.class);
            app.type(R.id.etPhone, "13900000008").type(R.id.etCode, "123456").type(R.id.et_pwd, "newpass8");
            failsWith(app, "未连接至主机");
            // Back from ForgetPwdActivity returns to LoginActivity, where tv_phone_login opens the
            // SMS screen and its tvRightBtn then opens register.
            app.click(R.id.ivBack).waitFor(LoginActivity.class);
            app.click(R.id.tv_phone_login).waitFor(PhoneLoginActivity.class);
            app.type(R.id.etPhone, "13700000011").type(R.id.etCode, "123456").click(R.id.checkBox);
            failsWith(app, "未连接到主机");
            app.click(R.id.tvRightBtn).waitFor(RegisterActivity.class);
            app.type(R.id.etPhone, "13700000012").type(R.id.etCode, "123456").type(R.id.et_pwd, "secret12").click(R.id.checkBox);
            failsWith(app, "未连接到主机");
        } finally {
            AppDriver.admin("/admin/outage?path=/user/login", null);
            AppDriver.admin("/admin/outage?path=/user/forgetPassword", null);
        }
    }

    @Test
    public void qqLoginSaysQqIsNotInstalled() {
        AppDriver app = loginScreen();
        app.click(R.id.checkBox).click(R.id.iv_qq_login);
        // The expected text comes from the no_tencent_tip resource, so the assertion follows
        // whatever that string holds.
        assertEquals(app.current().getString(R.string.no_tencent_tip), lastToast(app));
    }
}
