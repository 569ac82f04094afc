/*
 * Runs the app's main screen, a pager of three fragments (home, file, me) driven by a custom
 * bottom TabLayout, and fires a VIP-status request during setup. initViews starts the request,
 * stores the screen width in dp, then builds the pager before the tabs, because initNavigation
 * indexes the titles that initViewPager fills. Tab clicks and RxBus "selecttype" events change the
 * pager page, and the page-change listener repaints tab colours and icons, using mLastPosition to
 * un-highlight the previous tab. The request signs a timestamp and version into fields that
 * postMsg reads back as headers, and the results are saved through AppUtils.
 */
package com.soldevex.yyzh.ui.main

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.readystatesoftware.chuck.ChuckInterceptor
import com.tencent.mm.opensdk.utils.Log
import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.data.ApiService
import com.soldevex.yyzh.data.bean.IsVipBean
import com.soldevex.yyzh.data.bean.isConversionVo
import com.soldevex.yyzh.data.remote.ReceivedCookiesInterceptor
import com.soldevex.yyzh.manage.FinishActivityManager
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.adpter.ViewPagerAdapter
import com.soldevex.yyzh.ui.main.file.FileFragment
import com.soldevex.yyzh.ui.main.home.HomeFragment
import com.soldevex.yyzh.ui.main.login.LoginMethodActivity
import com.soldevex.yyzh.ui.main.me.MeFragment
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.Base64Util
import com.soldevex.yyzh.utils.HamcSha1Util
import com.soldevex.yyzh.utils.ToastUtil
import com.soldevex.yyzh.view.NoScrollViewPager

import kotlinx.android.synthetic.main.activity_main.*

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MainActivity : BaseActivity(), View.OnClickListener {
    private val mTitles = ArrayList<String>() //页面标题
    private val mPagers = ArrayList<Fragment>() //页面集合
    private var mAdapter: ViewPagerAdapter? = null
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    private var mExitTime: Long = 0
    /**
     * Index of the tab currently drawn as selected; starts at 0 to match tab 0, which
     * initNavigation draws selected.
     */
    private var mLastPosition: Int = 0
    /**
     * Empty until isVIp fills it; postMsg sends whatever it holds at that moment.
     */
    var Authorization="";
    /**
     * Must hold the same value that was signed in isVIp, because it is also sent as a header.
     */
    var timestamp="";
    /**
     * Read once when the activity is constructed, so a token stored later is not seen by this
     * instance.
     */
    var token = AppUtils.getString("token", "")
    override fun getViewLayoutId(): Int {

        return R.layout.activity_main;
    }

    override fun onClick(v: View?) {

        // The tag is the Int index set in initNavigation; setCurrentItem with false jumps without
        // animation, and the page listener then repaints the tabs.
        when (v!!.tag) {
            0 -> {
                // Posted before switching so subscribers to "selecttype" can refresh the home
                // page; scrollTask here has no case for "homerefresh" and ignores it.
                RxBus.get().post("selecttype", "homerefresh")
                mViewPager.setCurrentItem(0, false)

            }
            1 -> {
                mViewPager.setCurrentItem(1, false)
            }
            2 -> {
               RxBus.get().post("selecttype", "messagefresh")
                mViewPager.setCurrentItem(2, false)
            }
            3 -> {
                mViewPager.setCurrentItem(3, false)
            }
        }

    }

    override fun initViews() {
        setNeedCheck(true)
        setNeedSearch(true)
        // Asynchronous: the response arrives after initViews has returned, so the stored VIP
        // values are not ready during setup.
        isVIp()
        var wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var outMetrics = DisplayMetrics()
        wm.getDefaultDisplay().getMetrics(outMetrics)
        var width = outMetrics.widthPixels
        var density = outMetrics.density
        // Float division, then truncation: 1080 px at density 2.75 gives 392.7, stored as 392.
        var dp = ( width/ density).toInt()
        Log.i("asdasd",dp.toString())
        // Stored under the key spelled exactly as "windowwdith"; readers must use the same
        // spelling.
        AppUtils.setInt("windowwdith",dp)
        // Order matters: initNavigation reads mTitles[0..2], which would be empty before this
        // call.
        initViewPager()
        initNavigation()
    }
    fun hidetab(){
        // mTvTitle is the bottom TabLayout, so this hides the whole tab bar, not just one title.
        mTvTitle.visibility = View.GONE
    }
    fun showtab(){
        mTvTitle.visibility = View.VISIBLE
    }
    /**
     * 设置适配器
     */
    private fun initViewPager() {

        mTitles.add("首页")
        mTitles.add("文件")
        mTitles.add("我的")

        mPagers.add(HomeFragment.newInstance())
        mPagers.add(FileFragment.newInstance())
        mPagers.add(MeFragment.newInstance())

        // mTitles and mPagers are filled in the same order, so page index, title index and tab
        // index all refer to the same screen.
        mAdapter = ViewPagerAdapter(supportFragmentManager, mPagers, mTitles)
        mViewPager.setAdapter(mAdapter)
        mViewPager.setScroll(false)

        //监听ViewPager滑动事件，手动选中对应的tab
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Repaints the old tab before mLastPosition is overwritten; swapping these two
                // lines would reset the new tab instead.
                resetNavigation()
                mLastPosition = position

                //注意TabLayout.getTabAt(n) 中的n是下标，不等于里面Tab的个数
                val iv_img: ImageView
                val title: TextView
                // Throws if no tab exists at this position; pager pages and tabs both number
                // three, so indices 0 to 2 are covered.
                val view = mTvTitle.getTabAt(position)!!.customView
                if (view != null) {
                    title = view.findViewById(R.id.tvBotNavTitle)
                    // A tab's position equals the index passed to getTabAt, so this branches on
                    // the selected page index.
                    when (mTvTitle.getTabAt(position)!!.position) {
                        0 -> {
                            title.setTextColor(ContextCompat.getColor(MyApplication.getContext(),R.color.bot_nav_select_color))
                            iv_img = view.findViewById(R.id.ivBotNavPic)
                            iv_img.setBackgroundResource(R.drawable.ic_home_select)
                        }
                        1 -> {
                            title.setTextColor(ContextCompat.getColor(MyApplication.getContext(),R.color.bot_nav_select_color))
                            iv_img = view.findViewById(R.id.ivBotNavPic)
                            iv_img.setBackgroundResource(R.drawable.ic_file_select)

                        }
                        2 -> {
                            title.setTextColor(ContextCompat.getColor(MyApplication.getContext(),R.color.bot_nav_select_color))
                            iv_img = view.findViewById(R.id.ivBotNavPic)
                            iv_img.setBackgroundResource(R.drawable.ic_me_select)
                        }
                        else -> {
                        }
                    }

                }

            }

        })
    }

    /**
     * 初始化新式TabLayout (控制部分样式，颜色，图标等)
     */
    private fun initNavigation() {
        var iv_img: ImageView?
        var title: TextView?
        var tab: TabLayout.Tab
        // The inclusive range builds three tabs, which must match the three titles or mTitles[i]
        // throws.
        for (i in 0..2) {
            var view = LayoutInflater.from(this).inflate(R.layout.bot_nav_item, null, false)
            iv_img = view.findViewById(R.id.ivBotNavPic)
            title = view.findViewById(R.id.tvBotNavTitle)
            title.setText(mTitles[i])
            // Every tab starts in the unselected colour; tab 0 is then overridden below because
            // the pager opens on page 0.
            title.setTextColor(ContextCompat.getColor(MyApplication.getContext(),R.color.bot_nav_noselect_color))
            when (i) {
                0 -> {
                    title.setTextColor(ContextCompat.getColor(MyApplication.getContext(),R.color.bot_nav_select_color))
                    iv_img.setBackgroundResource(R.drawable.ic_home_select)
                }
                1 -> iv_img.setBackgroundResource(R.drawable.ic_file_noselect)
                2 -> iv_img.setBackgroundResource(R.drawable.ic_me_noselect)
                else -> {
                }
            }

            // onClick reads this tag to decide which page to show.
            view.tag = i
            tab = mTvTitle.newTab().setCustomView(view)
            view = tab.customView!!
            // The listener is set on the view the tab actually holds, so taps reach onClick.
            view.setOnClickListener(this)
            //把自定义的View添加进TAB
            mTvTitle.addTab(tab)

        }
    }
    private fun resetNavigation() {
        // The safe call skips the reset when no tab or custom view exists at mLastPosition.
        val view = mTvTitle.getTabAt(mLastPosition)?.customView
        if (view != null) {
            val title = view.findViewById<TextView>(R.id.tvBotNavTitle)
            title.setTextColor(ContextCompat.getColor(MyApplication.getContext(),R.color.bot_nav_noselect_color))
            when (mLastPosition) {
                0 -> view.findViewById<View>(R.id.ivBotNavPic).setBackgroundResource(R.drawable.ic_home_noselect)
                1 -> view.findViewById<View>(R.id.ivBotNavPic).setBackgroundResource(R.drawable.ic_file_noselect)
                2 -> view.findViewById<View>(R.id.ivBotNavPic).setBackgroundResource(R.drawable.ic_me_noselect)
            }
        }
    }

    @Subscribe(tags = [Tag("selecttype")])
    override fun scrollTask(str: String) {
        when (str) {
            "home" -> {
                RxBus.get().post("selecttype", "homerefresh")
                mViewPager.setCurrentItem(0, false)
            }
            "unlogin" -> {
                ToastUtil.getInstance().showToast("用户未登录，正在前往登录...")
                // The login screen is opened before this activity finishes, so the task is never
                // left without a screen.
                startActivity(Intent(MyApplication.getContext(), LoginMethodActivity::class.java))
                finish()
            }
            "outlogin"->{
                finish()
            }

        }

    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Example: a press at 10000 ms sets mExitTime; a second press at 11500 ms is 1500 ms
            // later and exits, while one at 12500 ms only shows the hint again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtil.getInstance().showToast("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {

                FinishActivityManager.getInstance().finishAllActivity();
                System.exit(0);
            }
            // Returning true consumes every back press, so the default back handling never
            // finishes this activity on its own.
            return true
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event)
    }
    private fun isVIp() {
        timestamp=System.currentTimeMillis().toString()
        // The signed text is the device name, timestamp and version code joined by newlines; the
        // same timestamp is kept in the field for the header.
        val temp: String =
            "android" + "\n" + timestamp +"\n" + AppUtils.getVersionCode()

        val url: String = "/fileConver/selectUserVIP";
        // The signature of that text and the request path is lowercased, then joined to the token
        // as "token:signature" and Base64-encoded.
        var StringKey: String = HamcSha1Util.getSignature(temp, url).toLowerCase();
        var message: String = Base64Util.base64Encode(token+":"+StringKey, "UTF-8");
        // Newlines are removed so the encoded value fits in a single header line.
        Authorization= message.replace("\n", "");
        // Each call builds a new Retrofit client with the Chuck and cookie interceptors attached.
        val retrofit = Retrofit.Builder()
            .client(OkHttpClient().newBuilder()
                .addInterceptor(ChuckInterceptor(MyApplication.getContext()))
                .addInterceptor(ReceivedCookiesInterceptor()).build())
            .baseUrl("http://voice.api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiService = retrofit.create(ApiService::class.java)
         // postMsg() supplies the headers, which is why Authorization and timestamp must already
         // be set above.
         apiService.selectUserVIP(postMsg(),isConversionVo()).enqueue(object : Callback<IsVipBean>{
             override fun onResponse(call: Call<IsVipBean>, response: Response<IsVipBean>) {
                 var  bean = response.body()
                 if (response.body() != null) {
                     if (bean!!.event.equals("SUCCESS")) {
                         var isVip = bean.data.isVIP
                        AppUtils.setInt("isVip",isVip!!)
                         var voiceDuration = bean!!.data.voiceDuration
                         // Integer division truncates: 90000 is stored as 90 and 1500 as 1.
                         AppUtils.setInt("voiceDuration",voiceDuration!!/1000)
                     } else {
                         // On a non-success event, the server's describe text is shown only when
                         // it is not empty.
                         if (!bean.describe.equals("")) {
                             showToastMsg(bean.describe)
                         }
                     }
                 }
             }

             override fun onFailure(call: Call<IsVipBean>, t: Throwable) {
                 // Runs on network or conversion failure and shows a short toast.
                 Toast.makeText(MyApplication.getContext(),"未连接到主机",Toast.LENGTH_SHORT).show()
             }

         })}
    /**
     * Returns a new map on each call, built from the Authorization and timestamp fields, so it is
     * only valid after isVIp has set them.
     */
    private fun postMsg(): MutableMap<String, String> {
        var map = mutableMapOf<String, String>()
        map.put("Authorization", Authorization)
        map.put("Authorization-Device", "android")
        map.put("Authorization-Version", AppUtils.getVersionCode().toString())
        map.put("Authorization-Timestamp", timestamp)
        map.put("Accept-Language", "zh-CN")
        map.put("from", "Oppo")
        return map;
    }

}
