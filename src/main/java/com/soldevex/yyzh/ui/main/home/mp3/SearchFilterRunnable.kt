package com.soldevex.yyzh.ui.main.home.mp3

import android.os.Message
import android.util.Log
import android.widget.EditText

import com.soldevex.yyzh.R
import com.soldevex.yyzh.data.bean.DocumentDisplayBean
import com.soldevex.yyzh.utils.AppUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class SearchFilterRunnable(private val watcher: SearchTextWatcher):Runnable{
        override fun run() {
            // Builds its own filteredFiles from allFiles off the main thread, so the runs of quick
            // typing do not share one. Matching is a case-sensitive substring test, so empty search text
            // keeps every item.
            val filteredFiles = ArrayList<DocumentDisplayBean>()
            for (i in 0..(watcher.activity.allFiles!!.size-1)){
                val lastModified = File(watcher.activity.allFiles!![i].file).lastModified()
                val date = Date(lastModified)
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val dateString = formatter.format(date)
                // The formatted modification time only feeds this log line.
                Log.i("asdsasdasd11",AppUtils.getTimestamp(dateString).toString())
                if(watcher.activity.allFiles!![i].name.contains(watcher.activity.findViewById<EditText>(R.id.et_search).text.toString())){
                    filteredFiles.add(watcher.activity.allFiles!![i])
                }

            }
            val message = Message()
            // obj is this run's filteredFiles, and what = 4 marks filter results.
            message.obj = filteredFiles
            message.what = 4
            watcher.activity.handler.sendMessage(message);
        }

    }
