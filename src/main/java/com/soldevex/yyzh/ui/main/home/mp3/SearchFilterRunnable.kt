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
            // Builds its own list1 from list2 off the main thread, so the runs of quick typing do
            // not share one. Matching is a case-sensitive substring test, so empty search text
            // keeps every item.
            val list1 = ArrayList<DocumentDisplayBean>()
            for (i in 0..(watcher.activity.list2!!.size-1)){
                val l = File(watcher.activity.list2!![i].file).lastModified()
                val d =  Date(l)
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val dateString = formatter.format(d)
                // The formatted modification time only feeds this log line.
                Log.i("asdsasdasd11",AppUtils.getTimestamp(dateString).toString())
                if(watcher.activity.list2!![i].name.contains(watcher.activity.findViewById<EditText>(R.id.et_search).text.toString())){
                    list1.add(watcher.activity.list2!![i])
                }

            }
            val message = Message()
            // obj is this run's list1, and what = 4 marks filter results.
            message.obj = list1
            message.what = 4
            watcher.activity.handler.sendMessage(message);
        }

    }
