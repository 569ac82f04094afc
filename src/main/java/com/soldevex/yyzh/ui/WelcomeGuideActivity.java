/*
 * Guide screen that fetches picture URLs from the server and shows one ViewPager page per picture.
 * initViews starts the signed request in getData; its callback parses the returned JSON array into
 * pics and either builds the pages with init or, for an empty list, goes straight to the login
 * screen. The enter buttons lead to enterMainActivity, and onPause also sets firstEnter and
 * finishes, so leaving the screen in any way ends it.
 */
package com.soldevex.yyzh.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.soldevex.yyzh.R;
import com.soldevex.yyzh.base.BaseActivity;
import com.soldevex.yyzh.data.ApiService;
import com.soldevex.yyzh.data.bean.SystemBean;
import com.soldevex.yyzh.data.bean.SystemVo;
import com.soldevex.yyzh.manage.MyApplication;
import com.soldevex.yyzh.ui.adpter.GuideViewPagerAdapter;
import com.soldevex.yyzh.ui.main.login.LoginMethodActivity;
import com.soldevex.yyzh.utils.AppUtils;
import com.soldevex.yyzh.utils.Base64Util;
import com.soldevex.yyzh.utils.HamcSha1Util;
import com.soldevex.yyzh.utils.ToastUtil;
import com.soldevex.yyzh.view.PageNumberPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：引导页
 */

public class WelcomeGuideActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager vp;
    // 定义ViewPager适配器
    private GuideViewPagerAdapter adapter;
    private List<View> views;
    private PageNumberPoint point;
    private TextView btn;
    private ImageView iv_guide;
    /**
     * Read once when the activity object is built; it forms the first half of the Authorization
     * credential in getData.
     */
    private String token = AppUtils.INSTANCE.getString("token","");
    private ImageView[] dots;
    private TextView startBtn;// 进入按钮
    private Boolean isNeedCheck = false;
    private Context context;
    private Retrofit retrofit;
    private ApiService apiService;
    private String timestamp;
    private String Authorization;
    private Boolean isNeedSearch = false;
    private int currentIndex;
    private ArrayList<String> pics = new ArrayList<>();
    /**
     * Held as a field so onDestroy can reach the request that getData enqueued.
     */
    private Call<SystemBean> call;


    @Override
    protected void initViews() {
        context = this;
        getData();
    }

    private void init() {
        views = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            // Every page but the last shows btn_enter; the last hides it and shows btn instead,
            // both tagged "enter". With three URLs, pages 0 and 1 use btn_enter and page 2 uses
            // btn.
            if (i < pics.size()-1){
                View view = LayoutInflater.from(context).inflate(R.layout.guide_view,null);
                iv_guide = view.findViewById(R.id.iv_guide);
                Glide.with(context).load(pics.get(i)).into(iv_guide);
                startBtn = view.findViewById(R.id.btn_enter);
                startBtn.setTag("enter");
                startBtn.setOnClickListener(this);
                views.add(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.guide_view,null);
                iv_guide = view.findViewById(R.id.iv_guide);
                Glide.with(context).load(pics.get(i)).into(iv_guide);
                startBtn = view.findViewById(R.id.btn_enter);
                btn = view.findViewById(R.id.btn);
                btn.setVisibility(View.VISIBLE);
                startBtn.setVisibility(View.INVISIBLE);
                startBtn.setTag("enter");
                startBtn.setOnClickListener(this);
                btn.setOnClickListener(this);
                btn.setTag("enter");
                views.add(view);
            }
        }
        // init runs from the request callback, so the pager is filled only once the picture list
        // has arrived.
        point = findViewById(R.id.myPoint);
        vp = findViewById(R.id.vp_guide);
        // 初始化adapter
        adapter = new GuideViewPagerAdapter(views);
        vp.setAdapter(adapter);
        // 绑定回调
        vp.addOnPageChangeListener(new PageChangeListener());
        point.addViewPager(vp);
    }

    @Override
    protected void onResume() {
        isNeedCheck = false;
        isNeedSearch = false;
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing counts as finishing the guide: firstEnter is set to 0 and the activity is
        // finished, so coming back does not return to this screen.
        AppUtils.INSTANCE.setInt("firstEnter",0);
        this.finish();
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // onPause finishes this screen, so a guide request still under way is dropped here.
        call.cancel();
        super.onDestroy();
    }

    // 设置当前的引导页
    private void setCurView(int position) {
        // Out-of-range positions are ignored: with three pictures only 0 to 2 move the pager.
        if (position < 0 || position >= pics.size()) {
            return;
        }
        vp.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
        // Every listener set in init tags its view "enter"; the other branch expects an Integer
        // tag holding a page index.
        if (v.getTag().equals("enter")){
            enterMainActivity();
        } else {
            setCurView((int) v.getTag());
        }
    }

    /**
     * 进入APP
     */
    private void enterMainActivity() {
        Intent intent = new Intent(WelcomeGuideActivity.this, LoginMethodActivity.class);
        startActivity(intent);
        // Same flag write as onPause; finish drops the guide, so going back from the login screen
        // does not return here.
        AppUtils.INSTANCE.setInt("firstEnter",0);
        finish();
    }

    private void getData() {
        // Millisecond timestamp, used both in the signed text and as its own header, so the two
        // carry the same value.
        timestamp = String.valueOf(System.currentTimeMillis());
        String path = "/system/selectSystem";
        // Three newline-separated fields, platform, timestamp and version code, e.g.
        // "android\n<timestamp>\n<version>", signed together with the request path.
        String signedText = "android\n" + timestamp + "\n" + AppUtils.INSTANCE.getVersionCode();
        String signature = HamcSha1Util.getSignature(signedText,path).toLowerCase();
        // Authorization is the Base64 of "token:signature"; line breaks the encoder may insert are
        // stripped because a header value must stay on one line.
        Authorization = Base64Util.base64Encode(token + ":" + signature ,"UTF-8");
        Authorization = Authorization.replace("\n","");
        Map<String, String> params = new HashMap<>();
        params.put("Authorization",Authorization);
        params.put("Authorization-Device","android");
        params.put("Authorization-Version", String.valueOf(AppUtils.INSTANCE.getVersionCode()));
        params.put("Authorization-Timestamp",timestamp);
        params.put("from", "Oppo");
        params.put("Accept-Language","zh-CN");
        // A fresh Retrofit and OkHttp client are built for this call, with Chuck's interceptor
        // recording the HTTP traffic.
        retrofit = new Retrofit.Builder()
                .client(new OkHttpClient().newBuilder()
                        .addInterceptor(new ChuckInterceptor(MyApplication.getContext())).build())
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
        SystemVo systemVo = new SystemVo("guide_figure");
        // SystemVo carries the "guide_figure" key; the response's data value is parsed below as a
        // JSON array string of picture URLs.
        call = apiService.selectSystem(params, systemVo);
            call.enqueue(new Callback<SystemBean>() {
                @Override
                public void onResponse(Call<SystemBean> call, Response<SystemBean> response) {
                    SystemBean object = response.body();
                    // A null body, as Retrofit gives for a non-2xx reply, does nothing at all.
                    if (response.body() != null) {
                        // e.g. ["a.png","b.png"] gives two entries, each added to pics as its
                        // string form.
                        JSONArray pictureUrls = JSONObject.parseArray(object.getData().getValue());
                        Log.i("asdasd",pictureUrls.toString());
                        for (int i = 0; i < pictureUrls.size(); i++){
                            pics.add(pictureUrls.get(i).toString());
                        }
                        // An empty array skips the guide and goes straight to the login screen.
                        if (pics.size() > 0) {
                            init();
                        } else {
                            enterMainActivity();
                        }

                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Log.i("message",String.valueOf(t));
                    // A cancel from onDestroy also lands in onFailure; returning here keeps the
                    // toast from showing for a screen that is closing.
                    if (call.isCanceled()) return;
                    ToastUtil.Companion.getInstance().showToast("未连到主机");
                }
            });
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.activity_guide;
    }
}
