package com.soldevex.yyzh.data.bean

/**
 * Body of uploadFileConver: the URL of the audio or video file to convert.
 */
data class urlVo(
    var url: String? = null
)
