package com.soldevex.yyzh.data;

import com.soldevex.yyzh.data.bean.HelplistBean;
import com.soldevex.yyzh.data.bean.LoginVo;
import com.soldevex.yyzh.data.bean.MessageVo;
import com.soldevex.yyzh.data.bean.SystemBean;
import com.soldevex.yyzh.data.bean.SystemVo;
import com.soldevex.yyzh.data.remote.RetrofitWork;
import com.soldevex.yyzh.utils.AppUtils;
import com.soldevex.yyzh.utils.Base64Util;
import com.soldevex.yyzh.utils.HamcSha1Util;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The rules every request rests on: the signed headers, the token, and paging, through the app's ApiService. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {
    private static ApiService api() {
        return RetrofitWork.getRetrofit().create(ApiService.class);
    }

    /** The headers as every screen builds them: Base64("token:" + HMAC-SHA1 of the signed lines, keyed by signedPath). */
    private static Map<String, String> headers(String token, String signedPath) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = HamcSha1Util.getSignature("android\n" + timestamp + "\n" + AppUtils.INSTANCE.getVersionCode(), signedPath).toLowerCase();
        Map<String, String> h = new HashMap<>();
        h.put("Authorization", Base64Util.base64Encode(token + ":" + sign, "UTF-8").replace("\n", ""));
        h.put("Authorization-Device", "android");
        h.put("Authorization-Version", String.valueOf(AppUtils.INSTANCE.getVersionCode()));
        h.put("Authorization-Timestamp", timestamp);
        h.put("Accept-Language", "zh-CN");
        h.put("from", "Oppo");
        return h;
    }

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void signatureCoversThePath() throws Exception {
        SystemBean ok = api().selectSystem(headers("", "/system/selectSystem"), new SystemVo("about_us")).execute().body();
        assertEquals("SUCCESS", ok.getEvent());
        // the failtip retries sign the full URL instead of the path: the server refuses them
        SystemBean refused = api().selectSystem(headers("", "https://api.example/system/selectSystem"), new SystemVo("about_us")).execute().body();
        assertEquals("ERROR", refused.getEvent());
        assertEquals("签名错误", refused.getDescribe());
    }

    @Test
    public void userEndpointsNeedALiveTokenAndPage() throws Exception {
        String path = "/questions/selectQuestionsList";
        assertEquals("UNAUTHORIZED", api().selectQuestionsList(headers("", path), new MessageVo(1)).execute().body().getEvent());
        assertEquals("UNAUTHORIZED", api().selectQuestionsList(headers("stale", path), new MessageVo(1)).execute().body().getEvent());

        String token = api().userLogin(headers("", "/user/login"), new LoginVo(3, null, null, "13800138000", "test1234"))
                .execute().body().getData().getToken();
        HelplistBean page1 = api().selectQuestionsList(headers(token, path), new MessageVo(1)).execute().body();
        HelplistBean page2 = api().selectQuestionsList(headers(token, path), new MessageVo(2)).execute().body();
        assertEquals("SUCCESS", page1.getEvent());
        assertEquals(10, page1.getData().getList().size());
        assertTrue(page2.getData().getList().size() > 0);
        assertNotEquals(page1.getData().getList().get(0).getId(), page2.getData().getList().get(0).getId());
        assertTrue(api().selectQuestionsList(headers(token, path), new MessageVo(99)).execute().body().getData().getList().isEmpty());
    }
}
