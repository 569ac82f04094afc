/*
 * Receives WeChat pay results. The activity builds its own API object and hands it the launching
 * intent, and onNewIntent does the same for an intent delivered to a running instance. onResp
 * reacts only to pay responses: it posts success on RxBus under selecttype and shows a toast for
 * failure or cancel. It then finishes for every response.
 */
package com.soldevex.newyyzh2.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.hwangjr.rxbus.RxBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.soldevex.yyzh.utils.ToastUtil

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus.get().register(this)


        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER")
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}

    //支付回调
    override fun onResp(resp: BaseResp) {
        // Other error codes show nothing, and non-pay responses skip straight to finish.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                0 //支付成功
                -> RxBus.get().post("selecttype", "wechatrepay")
                -1 //支付失败
                -> this@WXPayEntryActivity.showToastMsg("支付失败")
                -2 //取消支付
                -> this@WXPayEntryActivity.showToastMsg("取消支付")
            }
        }

        finish()
    }
    fun showToastMsg(msg: String) {
        ToastUtil.getInstance().showToast(msg)
    }
    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent before it is handled.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    companion object {

        private val TAG = "WXPayEntryActivity"
    }
}
