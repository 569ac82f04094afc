/*
 * Declares the Retrofit client contract for the app's backend, covering account and login, file
 * conversion, speech, products and orders, VIP checks, help, feedback, adverts, messages,
 * translation and OSS file reads. Each method only builds a Call, and nothing is sent until the
 * caller runs execute or enqueue on it. Every POST method takes a header map and a request object
 * as the body, so any auth or device headers must be passed by the caller on every call. The two
 * GET methods take no headers and no body. Paths starting with a slash resolve against the base
 * URL's host and drop any path in it, while the translation and OSS paths resolve relative to the
 * base URL.
 */
package com.soldevex.yyzh.data

import com.soldevex.yyzh.data.bean.AdVo
import com.soldevex.yyzh.data.bean.AddFeckBackVo
import com.soldevex.yyzh.data.bean.AddFileVo
import com.soldevex.yyzh.data.bean.CheckVersionBean
import com.soldevex.yyzh.data.bean.CostlistBean
import com.soldevex.yyzh.data.bean.DeleteFileVo
import com.soldevex.yyzh.data.bean.FeckAnswerlistBean
import com.soldevex.yyzh.data.bean.FeckBackdesVo
import com.soldevex.yyzh.data.bean.FecklistBean
import com.soldevex.yyzh.data.bean.FileConverVo
import com.soldevex.yyzh.data.bean.FilelistBean
import com.soldevex.yyzh.data.bean.HelplistBean
import com.soldevex.yyzh.data.bean.IsVipBean
import com.soldevex.yyzh.data.bean.LoginBean
import com.soldevex.yyzh.data.bean.LoginVo
import com.soldevex.yyzh.data.bean.MessageReadVo
import com.soldevex.yyzh.data.bean.MessageUnReadNumBean
import com.soldevex.yyzh.data.bean.MessageVo
import com.soldevex.yyzh.data.bean.OssBean
import com.soldevex.yyzh.data.bean.PayVo
import com.soldevex.yyzh.data.bean.PicBean
import com.soldevex.yyzh.data.bean.ProductBean
import com.soldevex.yyzh.data.bean.ShareAppBean
import com.soldevex.yyzh.data.bean.SpeekBean
import com.soldevex.yyzh.data.bean.SystemBean
import com.soldevex.yyzh.data.bean.SystemVo
import com.soldevex.yyzh.data.bean.TaskIdVo
import com.soldevex.yyzh.data.bean.TextTrasBean
import com.soldevex.yyzh.data.bean.TipBean
import com.soldevex.yyzh.data.bean.ToPayBean
import com.soldevex.yyzh.data.bean.UserMessagelistBean
import com.soldevex.yyzh.data.bean.isConversionVo
import com.soldevex.yyzh.data.bean.questionsReadVo
import com.soldevex.yyzh.data.bean.urlVo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * A Call is single-use: running it a second time throws, so a retry needs clone(). On Android, a
 * synchronous execute must stay off the main thread. For a non-2xx reply, body() is null and
 * errorBody() holds the content. userLogin and userLogin2 hit the same endpoint and differ only in
 * the type the reply is parsed into. getbaidufy sends its map as query parameters. getOSS puts its
 * argument in place of {answer}, and Retrofit percent-encodes that value by default, so a slash in
 * it becomes %2F rather than a path separator. getOSS returns the raw body, which the caller must
 * close.
 */
interface ApiService {

    // 用户接口
    //  用户登录接口
    @POST("/user/login")
    fun userLogin(@HeaderMap headermap: Map<String, String>, @Body loginVo: LoginVo): Call<LoginBean>
    //  用户登录接口
    @POST("/user/login")
    fun userLogin2(@HeaderMap headermap: Map<String, String>, @Body loginVo: LoginVo): Call<TipBean>
    //  用户注销
    @POST("/user/cancel")
    fun userCancel(@HeaderMap headermap: Map<String, String>,@Body taskIdVo: TaskIdVo): Call<TipBean>

    //  更换手机号
    @POST("/user/changePhone")
    fun changePhone(@HeaderMap headermap: Map<String, String>,@Body loginVo: LoginVo): Call<TipBean>
    //  用户退出接口
    @POST("/user/loginOut")
    fun loginOut(@HeaderMap headermap: Map<String, String>,@Body loginVo: LoginVo): Call<TipBean>
    //  用户忘记密码接口
    @POST("/user/forgetPassword")
    fun forgetPassword(@HeaderMap headermap: Map<String, String>,@Body loginVo: LoginVo): Call<TipBean>
    //  获取短信验证码
    @POST("/user/getCode")
    fun getCode(@HeaderMap headermap: Map<String, String>,@Body loginVo: LoginVo): Call<TipBean>

    //  文件转换列表
    @POST("/fileConver/selectFileConver")
    fun selectFileConver(@HeaderMap headermap: Map<String, String>, @Body fileConverVo: FileConverVo): Call<FilelistBean>
    //  删除文件
    @POST("/fileConver/deleteFile")
    fun deleteFile(@HeaderMap headermap: Map<String, String>,@Body deleteFileVo: DeleteFileVo): Call<TipBean>

    // APP管理接口
    //  获取版本信息
    @POST("/user/getVersion")
    fun getVersion(@HeaderMap headermap: Map<String, String>, @Body taskIdVo: TaskIdVo): Call<CheckVersionBean>

    //语音识别接口
    //  卡片列表查询接口
    @POST("/system/selectSystem")
    fun selectSystem(@HeaderMap headermap: Map<String, String>, @Body systemVo: SystemVo): Call<SystemBean>
    //  卡片信息
    @POST("/system/selectPage")
    fun selectPage(@HeaderMap headermap: Map<String, String>, @Body systemVo: SystemVo): Call<SystemBean>

    //语音转文字
    //  本app生成待识别文件的临时URL
    @POST("/fileConver/uploadFileConver")
    fun uploadFileConver(@HeaderMap headermap: Map<String, String>, @Body urlVo: urlVo): Call<SpeekBean>


    //  添加文件
    @POST("/fileConver/addFile")
    fun addFile(@HeaderMap headermap: Map<String, String>, @Body addFileVo: AddFileVo): Call<TipBean>
    //  产品列表查询
    @POST("/product/selectProduct")
    fun selectProduct(@HeaderMap headermap: Map<String, String>, @Body questionsReadVo: questionsReadVo): Call<ProductBean>

    //订单管理
    //  订单支付
    @POST("/order/paymentOrder")
    fun paymentOrder(@HeaderMap headermap: Map<String, String>, @Body payVo: PayVo): Call<ToPayBean>
    //  订单查询
    @POST("/order/selectOrderList")
    fun selectOrderList(@HeaderMap headermap: Map<String, String>, @Body messageVo: MessageVo): Call<CostlistBean>

    //会员接口
    //  文件转换/转录次数
    @POST("/fileConver/conversionReduceLength")
    fun conversionReduceLength(@HeaderMap headermap: Map<String, String>, @Body conversionVo: isConversionVo): Call<IsVipBean>
    //  查询是否VIP
    @POST("/fileConver/selectUserVIP")
    fun selectUserVIP(@HeaderMap headermap: Map<String, String>, @Body conversionVo: isConversionVo): Call<IsVipBean>
    //  判断是否能转换文本
    @POST("/fileConver/isConversion")
    fun isConversion(@HeaderMap headermap: Map<String, String>, @Body conversionVo: isConversionVo): Call<TipBean>

    //用户帮助信息
    //  常见问题列表查询接口
    @POST("/questions/selectQuestionsList")
    fun selectQuestionsList(@HeaderMap headermap: Map<String, String>, @Body messageVo: MessageVo): Call<HelplistBean>
    //  问题阅读
    @POST("/questions/questionsRead")
    fun questionsRead(@HeaderMap headermap: Map<String, String>, @Body questionsReadVo: questionsReadVo): Call<TipBean>

    //用户反馈信息
    //  反馈信息添加接口
    @POST("/problemFeedback/add")
    fun problemFeedbackAdd(@HeaderMap headermap: Map<String, String>, @Body addFeckBackVo: AddFeckBackVo): Call<TipBean>
    //  用户反馈信息查询列表
    @POST("/problemFeedback/list")
    fun problemFeedbackList(@HeaderMap headermap: Map<String, String>, @Body messageVo: MessageVo): Call<FecklistBean>
    //  用户反馈详情
    @POST("/problemFeedback/desc")
    fun problemFeedbackdesc(@HeaderMap headermap: Map<String, String>, @Body feckBackdesVo: FeckBackdesVo): Call<FeckAnswerlistBean>


    //  获得OSS授权
    @POST("/sts/oss")
    fun getoss(@HeaderMap headermap: Map<String, String>, @Body systemVo: SystemVo): Call<OssBean>


    //  语音接口token
    @POST("/system/getToken")
    fun selectSystemgetToken(@HeaderMap headermap: Map<String, String>, @Body systemVo: SystemVo): Call<SpeekBean>



    //广告接口
    //  广告点击记录
    @POST("/advert/clickAdvert")
    fun clickAdvert(@HeaderMap headermap: Map<String, String>, @Body adVo: AdVo): Call<TipBean>

    //  广告信息
    @POST("/advert/selectAdvert")
    fun selectAdvert(@HeaderMap headermap: Map<String, String>, @Body adVo: AdVo): Call<PicBean>

    //  分享任务
    @POST("/system/selectShare")
    fun selectShare(@HeaderMap headermap: Map<String, String>, @Body taskIdVo: TaskIdVo): Call<ShareAppBean>

    //  获取文件转换结果
    @POST("/fileConver/getFileResult")
    fun getFileResult(@HeaderMap headermap: Map<String, String>, @Body taskIdVo: TaskIdVo): Call<SpeekBean>


    //  未读消息数
    @POST("/userMessage/getNoReadNum")
    fun getNoReadNum(@HeaderMap headermap: Map<String, String>, @Body messageReadVo: MessageReadVo): Call<MessageUnReadNumBean
            >
    //  消息已读
    @POST("/userMessage/read")
    fun userMessageread(@HeaderMap headermap: Map<String, String>, @Body messageReadVo: MessageReadVo): Call<TipBean>


    //  消息列表
    @POST("/userMessage/list")
    fun userMessagelist(@HeaderMap headermap: Map<String, String>, @Body messageVo: MessageVo): Call<
            UserMessagelistBean>


    //  百度翻译接口
    @GET("api/trans/vip/translate/")
    fun getbaidufy(@QueryMap param: Map<String, String>): Call<TextTrasBean>

    //  获取OSS文件内容
    @GET("{answer}")
    fun getOSS(@Path("answer") vo: String): Call<ResponseBody>

}
