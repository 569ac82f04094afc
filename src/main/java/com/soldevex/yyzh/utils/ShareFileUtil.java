package com.soldevex.yyzh.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.manage.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享文件
 */
public class ShareFileUtil {

    /**
     * 分享URL指定文本信息
     *
     * @param context 上下文
     * @param txt     文本
     */
    public static void shareUrl(Context context, String txt) {
        // Null or empty text returns silently, with no toast, unlike the image methods.
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        checkFileUriExposure();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, txt);
        intent.setType("text/plain");
        // No target app is forced, so the user can pick any app that accepts text/plain.
        context.startActivity(Intent.createChooser(intent, "分享APP"));
    }

    /**
     * 分享文件
     *
     * @param context 上下文
     * @param path    文件路径
     */
    public static void shareFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        checkFileUriExposure();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        // The wildcard MIME type lets any app that accepts a stream appear in the chooser.
        intent.setType("*/*");
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * 分享图片
     *
     * @param context   上下文
     * @param imagePath 单张图片路径
     */
    public static void shareImage(Context context, String imagePath) {
        // A single path with a null list selects shareImage's single-image ACTION_SEND branch, and
        // null package and activity leave the choice to the user.
        shareImage(context, imagePath, null, null, null);
    }

    /**
     * 分享多张图片
     *
     * @param context    上下文
     * @param imagePaths 多张图片路径
     */
    public static void shareImage(Context context, List<String> imagePaths) {
        // A non-null list with a null single path selects shareImage's ACTION_SEND_MULTIPLE
        // branch.
        shareImage(context, null, imagePaths, null, null);
    }

    /**
     * 分享图片到微信
     *
     * @param context   上下文
     * @param imagePath 单张图片路径
     */
    public static void shareImageToWeChat(Context context, String imagePath) {
        // The install check runs before shareImage, so a missing WeChat gets its own toast instead
        // of a failed launch.
        if (!isAppInstall(context, "com.tencent.mm")) {
            ToastUtil.Companion.getInstance().showToast("您还没有安装微信");
            return;
        }
        // Aims at the WeChat chat-share activity by explicit component, because the package is not
        // Weibo.
        shareImage(context, imagePath, null, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
    }

    /**
     * 分享多张图片到微信
     *
     * @param context    上下文
     * @param imagePaths 多张图片路径
     */
    public static void shareImageToWeChat(Context context, List<String> imagePaths) {
        if (!isAppInstall(context, "com.tencent.mm")) {
            ToastUtil.Companion.getInstance().showToast("您还没有安装微信");
            return;
        }
        shareImage(context, null, imagePaths, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
    }

    /**
     * 分享图片到微信朋友圈
     *
     * @param context   上下文
     * @param imagePath 单张图片路径
     */
    public static void shareImageToWeChatFriend(Context context, String imagePath) {
        if (!isAppInstall(context, "com.tencent.mm")) {
            ToastUtil.Companion.getInstance().showToast("您还没有安装微信");
            return;
        }
        // Same package as the chat share, but a different activity: the timeline one.
        shareImage(context, imagePath, null, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
    }

    /**
     * 分享多张图片到微信朋友圈
     *
     * @param context    上下文
     * @param imagePaths 多张图片路径
     */
    public static void shareImageToWeChatFriend(Context context, List<String> imagePaths) {
        if (!isAppInstall(context, "com.tencent.mm")) {
            ToastUtil.Companion.getInstance().showToast("您还没有安装微信");
            return;
        }
        shareImage(context, null, imagePaths, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
    }

    /**
     * 分享图片到QQ
     *
     * @param context   上下文
     * @param imagePath 单张图片路径
     */
    public static void shareImageToQQ(Context context, String imagePath) {
        if (!isAppInstall(context, "com.tencent.mobileqq")) {
            ToastUtil.Companion.getInstance().showToast("您还没有安装QQ");
            return;
        }
        // QQ is targeted through its jump activity by explicit component.
        shareImage(context, imagePath, null, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
    }

    /**
     * 分享多张图到QQ
     *
     * @param context    上下文
     * @param imagePaths 图片路径
     */
    public static void shareImageToQQ(Context context, List<String> imagePaths) {
        if (!isAppInstall(context, "com.tencent.mobileqq")) {
            ToastUtil.Companion.getInstance().showToast("您还没有安装QQ");
            return;
        }
        shareImage(context, null, imagePaths, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
    }

    /**
     * 分享图片到QQ空间
     *
     * @param context   上下文
     * @param imagePath 单张图片路径
     */
    public static void shareImageToQZone(Context context, String imagePath) {
        // QZone has its own package, separate from QQ, so it needs its own install check.
        if (!isAppInstall(context, "com.qzone")) {
            ToastUtil.Companion.getInstance().showToast("您还没有安装QQ空间");
            return;
        }
        shareImage(context, imagePath, null, "com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
    }

    /**
     * 多张图片分享到QQ空间
     *
     * @param context    上下文
     * @param imagePaths 多张图片路径
     */
    public static void shareImageToQZone(Context context, List<String> imagePaths) {
        if (!isAppInstall(context, "com.qzone")) {
            ToastUtil.Companion.getInstance().showToast("您还没有安装QQ空间");
            return;
        }
        shareImage(context, null, imagePaths, "com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
    }

    /**
     * 分享单张图片到微博
     *
     * @param context   上下文
     * @param imagePath 单张图片路径
     */
    public static void shareImageToWeibo(Context context, String imagePath) {
        if (!isAppInstall(context, "com.sina.weibo")) {
            ToastUtil.Companion.getInstance().showToast("您还没有安装新浪微博");
            return;
        }
        // For Weibo, shareImage only pins the package and ignores this activity name, so the
        // system resolves which Weibo activity handles the send.
        shareImage(context, imagePath, null, "com.sina.weibo", "com.sina.weibo.EditActivity");
    }

    /**
     * 多张图片分享到微博
     *
     * @param context    上下文
     * @param imagePaths 多张图片路径
     */
    public static void shareImageToWeibo(Context context, List<String> imagePaths) {
        if (!isAppInstall(context, "com.sina.weibo")) {
            ToastUtil.Companion.getInstance().showToast("您还没有安装新浪微博");
            return;
        }
        shareImage(context, null, imagePaths, "com.sina.weibo", "com.sina.weibo.EditActivity");
    }

    /**
     * 检查待分享的应用软件是否安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 是否安装
     */
    public static boolean isAppInstall(Context context, String packageName) {
        // Compares package names one by one over getInstalledPackages(0). Flag 0 asks for no extra
        // details, since only the names are used. For example, "com.qzone" matches only an entry
        // whose packageName is exactly that string. A null list or no match returns false.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (packageName.equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passed to the Tencent share calls. All three callbacks are empty, so completion, cancel and
     * error of a QQ share have no effect in the app.
     */
    public static class ShareUiListener implements IUiListener {
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onComplete(Object response) {
        }
    }

    public static void QQShareZone(String shareUrl, String title, String description, Activity activity,
                                   String shareImageUrl) {
        ShareUiListener qqShareListener = new ShareUiListener();
        final Bundle bundle = new Bundle();
        // The QZone request uses an int req_type of 0, plus title, summary, target link and a list
        // of image URLs.
        bundle.putInt("req_type", 0);
        bundle.putString("title", title);
        bundle.putString("summary", description);
        bundle.putString("targetUrl", shareUrl);
        ArrayList<String> imgs = new ArrayList<String>();
        // A null image falls back to a fixed default URL, so the list always holds exactly one
        // entry.
        if (shareImageUrl != null) {
            imgs.add(shareImageUrl);
        } else {
            imgs.add("http://images.example/share_default.jpg");
        }
        bundle.putStringArrayList("imageUrl", imgs);
        // The Tencent instance is read from MyApplication on every call, and the result goes only
        // to the empty listener.
        MyApplication.getmTencent().shareToQzone(activity, bundle, qqShareListener);
    }

    public static void QQShareSession(String shareUrl, String title, String description, Activity activity,
                                      String shareImageUrl) {
        ShareUiListener qqShareListener = new ShareUiListener();
        final Bundle bundle = new Bundle();
        // Unlike QZone, the chat share puts a single imageUrl string, which stays null when no
        // image is given; there is no default.
        bundle.putString("req_type", "req_type");
        bundle.putString("title", title);
        bundle.putString("summary", description);
        bundle.putString("targetUrl", shareUrl);
        bundle.putString("imageUrl", shareImageUrl);
        MyApplication.getmTencent().shareToQQ(activity, bundle, qqShareListener);
    }

    /**
     * Shared WeChat API handle, created on the first WXWebpageShare and reused by every later
     * call.
     */
    private static IWXAPI api;

    public static void WXWebpageShare(String webpageUrl, String title, String description,
                                      final Context context, final Integer type, final String picurl) {

        // Runs on a new thread because the thumbnail may be fetched over the network. The method
        // returns at once, and the caller learns of neither success nor failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("WXShare", "webpage share WXWebpageObject");
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = webpageUrl;
                    Log.e("WXShare", "webpage share WXMediaMessage");
                    WXMediaMessage msg = new WXMediaMessage(webpage);//包装成WXMediaMessage
                    msg.title = title; // 标题
                    msg.description = description; // 描述

                    Log.e("WXShare", "webpage share thumbBmp");
                    // With no picture URL, the bundled drawable becomes the thumbnail through
                    // FileUtils.Bitmap2Bytes, without the 150x150 scaling below.
                    if (picurl == null) {
                        msg.thumbData = FileUtils.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_yyzh)); // 缩略图
                    } else {
                        URL fileurl = new URL(picurl);
                        Bitmap thumb;
                        // try-with-resources closes the network stream even if decoding throws.
                        try (InputStream in = fileurl.openStream()) {
                            thumb = BitmapFactory.decodeStream(in);   //获取网络图片
                        }
                        // A picture that does not decode gives way to the app's own drawable.
                        if (thumb == null) {
                            thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_yyzh);
                        }
                        // Scaled to exactly 150x150 whatever the aspect ratio, so a 600x300
                        // picture is squeezed horizontally to fit.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                        // The decoded bitmap is recycled once it has been scaled. thumbBmp is
                        // recycled inside bmpToByteArray because true is passed.
                        thumb.recycle();
                        msg.thumbData = bmpToByteArray(thumbBmp, true); // 缩略图
                    }
                    Log.e("WXShare", "webpage share req");
                    //SendMessageToWX.Req是微信用来请求第三方应用发送消息给微信的请求
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    // 1 selects the timeline and 2 selects a chat; other values leave scene as
                    // this code never sets it. A null type fails unboxing here, lands in the
                    // catch, and nothing is sent.
                    if (type == 1) {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline; //WXSceneTimeline朋友圈，WXSceneSession会话
                    }
                    if (type == 2) {
                        req.scene = SendMessageToWX.Req.WXSceneSession; //WXSceneTimeline朋友圈，WXSceneSession会话
                    }
                    // Created with the context of the first call; later calls reuse it even when
                    // they pass a different context.
                    if (api == null) {
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                    }
                    Log.e("WXShare", "webpage share sendReq");
                    // Any earlier failure, such as a bad URL or a network error, is only printed
                    // by the catch, and no request is sent.
                    api.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Compresses as JPEG at quality 100 into memory.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // Recycling happens after compress has written every byte, so the returned array is not
        // affected.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream releases nothing; the catch only prints.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    // Waits for the fetch, which runs off the caller's thread: null when there is no picture to have.
    public static Bitmap returnBitMap(final String url) {
        // A one-element array lets the anonymous Runnable hand its result back, because captured
        // locals must be effectively final.
        final Bitmap[] bitmap = new Bitmap[1];
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                URL url1 = null;
                try {
                    url1 = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A malformed URL ends the worker at once and leaves the result null.
                    return;
                }
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) url1.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    try (InputStream is = conn.getInputStream()) {
                        // decodeStream gives null for data it cannot decode, which also reaches
                        // the caller as null.
                        bitmap[0] = BitmapFactory.decodeStream(is);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        // Runs in finally, so the connection is released after success, after an
                        // IOException, or after a null decode.
                        conn.disconnect();
                    }
                }

            }
        });
        thread.start();
        try {
            // Blocks the calling thread for the whole connect-and-decode, with no timeout.
            thread.join();
        } catch (InterruptedException e) {
            // On interrupt, the flag is restored and the method returns whatever the worker has
            // written so far, possibly null, while the worker keeps running.
            Thread.currentThread().interrupt();
        }
        return bitmap[0];
    }

    private static void checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * 分享图片 将调起系统分享功能
     *
     * @param context    上下文
     * @param imagePath  单张图片路径
     * @param packageName  应用包名
     * @param activityName 目标activity名称
     */
    private static void shareImage(Context context, String imagePath, List<String> imagePaths,
                                   String packageName, String activityName) {
        // Both null gives a toast. When both are given, the single path wins, because its branch
        // is tested first.
        if (imagePath == null && imagePaths == null) {
            ToastUtil.Companion.getInstance().showToast("找不到您要分享的图片文件");
            return;
        }
        checkFileUriExposure();
        try {
            if (imagePath != null) {  //一张图片
                File file = new File(imagePath);
                // In effect, a path that does not exist shows a toast and stops before any intent
                // is built.
                if (!file.exists() && !file.isDirectory()) {
                    ToastUtil.Companion.getInstance().showToast("图片不存在，请检查后重试");
                    return;
                }
                Intent share = new Intent();
                // A target is applied only when both names are given. Weibo gets only its package,
                // and every other app gets the explicit component.
                if (packageName != null && activityName != null) {
                    if (packageName.equals("com.sina.weibo")) {//微博
                        share.setPackage(packageName);
                    } else {
                        share.setComponent(new ComponentName(packageName, activityName));
                    }
                }
                share.setAction(Intent.ACTION_SEND);
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                share.setType("image/*");
                context.startActivity(Intent.createChooser(share, "分享"));
            } else {  //多张图片
                ArrayList<Uri> imageUris = new ArrayList<Uri>();
                // One missing file aborts the whole share, so no partial set of images is sent.
                for (int i = 0; i < imagePaths.size(); i++) {
                    File file = new File(imagePaths.get(i));
                    if (!file.exists() && !file.isDirectory()) {
                        // ++i turns the zero-based index into the 1-based count in the message, so
                        // a missing third path (i = 2) reports 第3张. The return that follows means
                        // the changed i is never used by the loop.
                        ToastUtil.Companion.getInstance().showToast("第" + ++i + "张图片不存在，请检查后重试");
                        return;
                    }
                    imageUris.add(Uri.fromFile(new File(imagePaths.get(i))));
                }
                Intent share = new Intent();
                if (packageName != null && activityName != null) {
                    if (packageName.equals("com.sina.weibo")) {//微博
                        share.setPackage(packageName);
                    } else {
                        share.setComponent(new ComponentName(packageName, activityName));
                    }
                }
                share.setAction(Intent.ACTION_SEND_MULTIPLE);
                share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.setType("image/*");
                context.startActivity(Intent.createChooser(share, "分享"));
            }

        } catch (Exception e) {
            // Any exception, including a failure to start the activity, is reduced to this generic
            // toast.
            ToastUtil.Companion.getInstance().showToast("分享失败，未知错误");
        }
    }

}
