/*
 * Sorts DocumentDisplayBean items by file last-modified time, newest first.
 */
package com.soldevex.yyzh.ui.main.home.mp3

import com.soldevex.yyzh.data.bean.DocumentDisplayBean

import java.io.File
import java.util.Comparator

    object FileTimeDescComparator : Comparator<DocumentDisplayBean> {


        override fun compare(o1: DocumentDisplayBean?, o2: DocumentDisplayBean?): Int {
            val diff = File(o1?.file!!).lastModified() - File(o2?.file!!).lastModified()
            return when {
                // For example, a file at 2000 ms compared with one at 1000 ms gives a diff of 1000
                // and returns -1, so the newer file comes first.
                diff > 0 ->  //由高到低
                   -1
                diff == 0L ->   0
                else -> 1
            }
        }

    }
