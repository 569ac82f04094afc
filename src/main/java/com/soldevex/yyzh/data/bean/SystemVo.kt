/*
 * Carries one optional parameter name string, null unless set.
 */
package com.soldevex.yyzh.data.bean

data class SystemVo(
        var parameterName: String? = null
)
