/*
 * Handles the upload-credential reply for localPath. When event is SUCCESS, it sets the activity's
 * fileurl to domain plus key and starts the upload on a new thread. Otherwise it hides the
 * progress dialog and toasts describe.
 */
package com.soldevex.yyzh.ui.main.home.mp3

import android.widget.Toast

import com.soldevex.yyzh.data.bean.OssBean
import com.soldevex.yyzh.manage.MyApplication

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OssTokenCallback(internal val activity:Mp3TransActicity,internal val localPath:String): Callback<OssBean> {
    override fun onResponse(call: Call<OssBean>, response: Response<OssBean>) {
        val bean = response.body();
        // When the body is null, neither branch runs and nothing happens.
        if(bean != null){
            if(bean.event == "SUCCESS") {
                val url =
                    "${bean.data.domain}${bean.data.key!!}";
                activity.fileurl = url;
                // Uploading on a separate thread keeps the work off the thread that Retrofit
                // delivers callbacks on.
                Thread(OssUploadRunnable(this,bean)).start();
            }
            else {
                activity.dismissProgressDialog();
                if (bean.describe != ""){

                    activity.showToastMsg(bean.describe);

                }

            }

        }
    }

    override fun onFailure(call: Call<OssBean>, t: Throwable) {
        activity.dismissProgressDialog();
        Toast.makeText(MyApplication.getContext(),"未连接到主机",Toast.LENGTH_SHORT).show();
    }
}
