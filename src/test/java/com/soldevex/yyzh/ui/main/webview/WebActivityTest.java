package com.soldevex.yyzh.ui.main.webview;

import android.webkit.WebView;

import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.ui.main.login.LoginMethodActivity;
import com.soldevex.yyzh.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An agreement link shows the page the server names in /system/selectSystem, fetched from the object store. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Test
    public void privacyAgreementShowsTheStoredPage() {
        AppUtils.INSTANCE.setInt("firstEnter", 0);
        AppDriver app = AppDriver.launch();
        app.waitFor(LoginMethodActivity.class);
        app.clickInDialog(R.id.tvConfirm).click(R.id.tv_ysxy).waitFor(WebActivity.class);
        WebView web = app.current().findViewById(R.id.mWebView);
        assertTrue(app.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 10));
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertTrue(page.data, page.data.contains("<h3>隐私协议</h3>")); // pages/privacy_agreement.html of seed.json
    }
}
