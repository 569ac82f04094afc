/*
 * Sorts DocumentDisplayBean items by their file's last-modified time, oldest first.
 */
package com.soldevex.yyzh.ui.main.home.mp3

import com.soldevex.yyzh.data.bean.DocumentDisplayBean

import java.io.File
import java.util.Comparator

    object FileTimeAscComparator : Comparator<DocumentDisplayBean> {

        override fun compare(o1: DocumentDisplayBean?, o2: DocumentDisplayBean?): Int {
            // A null bean or file throws here, and a file that does not exist reports 0, so it
            // sorts first.
            val diff = File(o1?.file!!).lastModified() - File(o2?.file!!).lastModified()
            return when {
                diff > 0 ->
                    1
                diff == 0L ->   0
                else -> -1
            }
        }

    }
