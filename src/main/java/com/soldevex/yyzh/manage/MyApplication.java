/*
 * Application subclass that, on creation, keeps itself as a static context and sets up crash
 * reporting, the WeChat and QQ SDK handles, a default VM policy and the TBS X5 environment. The
 * WeChat and QQ handles sit in static fields, so other code reads them through static getters,
 * which return null until onCreate or a setter has filled them.
 */
package com.soldevex.yyzh.manage;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tauth.Tencent;

public class MyApplication extends MultiDexApplication {

    private static Context mContext;
    private static Tencent mTencent;

    public static Tencent getmTencent() {
        return mTencent;
    }

    /**
     * Although an instance method, it writes the shared static field, so every caller of
     * getmTencent sees the new value.
     */
    public void setmTencent(Tencent mTencent) {
        MyApplication.mTencent = mTencent;
    }

    private static IWXAPI api;

    public static void setApi(IWXAPI api) {
        MyApplication.api = api;
    }

    public static IWXAPI getWXAPI() {
        return api;
    }

    public static Context getContext() {
        return MyApplication.mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any SDK setup, so getContext is non-null from here on.
        mContext = this;
        CrashReport.initCrashReport(getApplicationContext(),"BUGLY_APP_ID",false);
        registerToWX();
        registerToQQ();//qq微信分享支持
        initSharePic();
        //腾讯TBS插件初始化
        QbSdk.initX5Environment(getApplicationContext(), x5InitCallback);
    }

    /**
     * 启动一个20秒的倒计时
     */
    private void initTime() {
        // Twenty seconds in all, ticking once a second (20 * 1000 ms total, 1000 ms interval);
        // both callbacks are empty.
        CountDownTimer timer = new CountDownTimer(20 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    /**
     * 判断当前进程是否为应用主进程
     */

    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process's entry by pid and compares its name with the package name; a
        // differently named process, or no matching entry, gives false.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }
    /**
     * 重置VmPolicy，解除分享文件时的限制
     */
    private void initSharePic(){
        // From API 24, file URIs handed to other apps are checked by the VM policy; installing an
        // empty policy drops those checks.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }
    /**
     * 注册到微信
     */
    private void registerToWX() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID", false);
        api.registerApp("WX_APP_ID");
    }

    /**
     * 注册qq
     */
    private void registerToQQ(){
        mTencent = Tencent.createInstance("QQ_APP_ID",this);
    }

    /**
     * A field initializer, so x5InitCallback is already set before onCreate passes it to
     * initX5Environment; both callbacks only log.
     */
    QbSdk.PreInitCallback x5InitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean isX5) {
            Log.e("APPAplication", " onViewInitFinished is " + isX5);
        }

        @Override
        public void onCoreInitFinished() {
            Log.e("APPAplication", " onCoreInitFinished");
        }
    };
}
