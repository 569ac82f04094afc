/*
 * Carries one optional task id string, null unless set.
 */
package com.soldevex.yyzh.data.bean

data class TaskIdVo(
        var taskId: String? = null
)
