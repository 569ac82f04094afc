/*
 * Request body listing the ids of the files to delete in one call.
 */
package com.soldevex.yyzh.data.bean

import java.util.ArrayList

data class DeleteFileVo(
        var fileIds:ArrayList<Int> = ArrayList()
)
