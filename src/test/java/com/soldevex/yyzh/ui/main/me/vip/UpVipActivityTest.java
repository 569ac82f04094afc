package com.soldevex.yyzh.ui.main.me.vip;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.soldevex.newyyzh2.wxapi.WXPayEntryActivity;
import com.soldevex.yyzh.AppDriver;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.ui.main.MainActivity;
import com.soldevex.yyzh.ui.main.me.record.CostRecordActivity;
import com.soldevex.yyzh.utils.AppUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying VIP: the purchase check stays in force; only this test's code answers "paid". */
@RunWith(RobolectricTestRunner.class)
public class UpVipActivityTest {

    /** From the Me tab to 开通会员, with its five products listed. */
    private static RecyclerView vipScreen(AppDriver app) {
        app.tab(2).run(300);
        app.click(R.id.cl_toVip).waitFor(UpVipActivity.class);
        RecyclerView products = app.current().findViewById(R.id.mRecyclerView);
        assertTrue(app.until(() -> products.getAdapter().getItemCount() == 5, 10));
        app.run(200);
        return products;
    }

    /** The checks, an unpaid order answered by Alipay's stand-in and by WeChat (cancel, fail), then paid by WeChat. */
    @Test
    public void buyVip() {
        AppDriver app = AppDriver.loginWithPassword("13800138026", "test1234");
        RecyclerView products = vipScreen(app);
        app.click(R.id.tv_buy).click(products.findViewHolderForAdapterPosition(1).itemView).click(R.id.tv_buy);
        app.click(R.id.iv_alipay).click(R.id.tv_buy).until(() -> app.toasts.contains("支付宝支付取消"), 10);
        assertEquals(List.of("请选择套餐", "请选择支付类型", "支付宝支付取消"), app.toasts.subList(app.toasts.size() - 3, app.toasts.size()));

        app.click(R.id.iv_wecat).click(R.id.tv_buy);
        assertTrue(app.until(() -> app.toasts.contains("您还未安装微信客户端"), 10));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.metaData = new Bundle(); // where WeChat tells the OpenSDK its pay entry
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.pay.PayEntry");
        shadowOf(app.current().getPackageManager()).installPackage(wechat);
        app.click(R.id.tv_buy);
        Predicate<Intent> toWechat = i -> i.getComponent() != null && i.getComponent().getPackageName().equals("com.tencent.mm");
        assertTrue(app.until(() -> app.outside.stream().anyMatch(toWechat), 10));
        PayReq req = new PayReq();
        req.fromBundle(app.outside.stream().filter(toWechat).findFirst().get().getExtras());
        List<JsonObject> orders = AppDriver.state("orders").stream().filter(o -> o.get("userId").getAsInt() == 10026).collect(Collectors.toList());
        assertEquals("wx" + orders.get(orders.size() - 1).get("orderId").getAsString(), req.prepayId);

        wechatAnswers(app, req, -2);
        wechatAnswers(app, req, -1);
        assertTrue(app.toasts.containsAll(List.of("取消支付", "支付失败")));
        app.waitFor(UpVipActivity.class);
        AppUtils.INSTANCE.setInt("voiceDuration", -1);
        wechatAnswers(app, req, 0);
        app.waitFor(MainActivity.class);
        assertTrue(app.toasts.contains("支付成功"));
        assertTrue(app.until(() -> AppUtils.INSTANCE.getInt("voiceDuration", -1) == 600, 10));
        assertTrue(AppDriver.state("orders").stream().filter(o -> o.get("userId").getAsInt() == 10026)
                .allMatch(o -> o.get("status").getAsString().equals("UNPAID")));
        app.click(R.id.cl_toconsumption_record).waitFor(CostRecordActivity.class);
        assertTrue(app.until(() -> app.current().findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE, 10));
    }

    /** Paid through Alipay: only this test's shadow of PayTask answers 9000. */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void alipayPaidByTestCode() {
        AppDriver app = AppDriver.loginWithPassword("13800138026", "test1234");
        RecyclerView products = vipScreen(app);
        AppUtils.INSTANCE.setInt("voiceDuration", -1);
        app.click(products.findViewHolderForAdapterPosition(0).itemView).click(R.id.iv_alipay).click(R.id.tv_buy);
        app.waitFor(MainActivity.class);
        assertTrue(app.toasts.contains("支付宝支付成功"));
        assertTrue(app.until(() -> AppUtils.INSTANCE.getInt("voiceDuration", -1) == 600, 10));
    }

    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean showLoading) {
            return Map.of("resultStatus", "9000", "result", "{\"alipay_trade_app_pay_response\":{}}", "memo", "");
        }
    }

    /** Plays WeChat: answers the app's PayReq with a PayResp, sent the way the OpenSDK sends between apps. */
    private static void wechatAnswers(AppDriver app, PayReq req, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = req.prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.current().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + req.appId;
        args.bundle = bundle;
        Context wechat = new ContextWrapper(app.current().getApplicationContext()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(wechat, args));
        app.run(300);
    }
}
