/*
 * The show method builds the launching Intent with the path and title extras, which onCreate reads
 * back. The path extra must be present, because !! throws otherwise. Both branches end in
 * showFile, which reads the whole file into the single TextView inside the ScrollView. A failed
 * download shows the error text instead.
 */
package com.soldevex.yyzh.ui.main.file

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView

import com.soldevex.yyzh.data.remote.LoadFileApi
import com.soldevex.yyzh.data.remote.RetrofitWork
import com.soldevex.yyzh.utils.FileUtilsToQ

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.File

/**
 * Shows the text of a document under its title. A URL is downloaded into the cache directory
 * first.
 */
class FileDisplayActivity : Activity() {
    private lateinit var textView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        textView = TextView(this)
        val scrollView = ScrollView(this)
        scrollView.addView(textView)
        setContentView(scrollView)
        val path = intent.getStringExtra("path")!!
        // Also true for https and for any local path that begins with those letters.
        if (path.startsWith("http")) {
            RetrofitWork.getRetrofit().create(LoadFileApi::class.java).loadPdfFile(path)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Retrofit gives a null body for an unsuccessful status, and the method
                        // then returns silently, leaving the view empty.
                        val body = response.body() ?: return
                        // The file is named after the last path segment; for example,
                        // .../docs/a.txt is saved as a.txt in cacheDir.
                        val file = File(cacheDir, path.substring(path.lastIndexOf("/") + 1))
                        FileUtilsToQ.writeFile(file, FileUtilsToQ.readBinaryStream(body.byteStream(), 0))
                        showFile(file)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        textView.text = t.toString()
                    }
                })
        } else {
            showFile(File(path))
        }
    }

    private fun showFile(file: File) {
        // readText loads the whole file at once and decodes it as UTF-8.
        textView.text = file.readText()
    }

    companion object {
        @JvmStatic
        fun show(context: Activity, path: String, title: String) {
            context.startActivity(
                Intent(context, FileDisplayActivity::class.java)
                    .putExtra("path", path)
                    .putExtra("title", title)
            )
        }
    }
}
