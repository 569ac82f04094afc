package com.soldevex.newyyzh2.wxapi;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.ui.main.MainActivity;
import com.soldevex.yyzh.ui.main.login.LoginMethodActivity;
import com.soldevex.yyzh.utils.AppUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login. The test plays WeChat: it is installed, and answers the app's SendAuth request with a code. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void weChatCodeLogsIn() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        AppUtils.INSTANCE.setInt("firstEnter", 0);
        AppDriver app = AppDriver.launch();
        app.waitFor(LoginMethodActivity.class);
        app.clickInDialog(R.id.tvConfirm).click(R.id.checkBox).click(R.id.iv_wechat_login);
        assertEquals("com.tencent.mm", app.outside.get(0).getComponent().getPackageName());

        // The account agrees in WeChat; WeChat hands back a one-time code through the SDK's SendAuth answer.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = AppDriver.admin("/admin/wxcode?openid=o-wx-tester");
        resp.state = "diandi_wx_login";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=WX_APP_ID";
        app.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), WXEntryActivity.class.getName())
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm")));
        app.waitFor(MainActivity.class);
        assertTrue(app.toasts.contains("登录成功"));
        assertEquals("微信用户", AppUtils.INSTANCE.getString("user_name", ""));
        assertEquals(0, AppUtils.INSTANCE.getInt("loginMode", -1));
    }
}
