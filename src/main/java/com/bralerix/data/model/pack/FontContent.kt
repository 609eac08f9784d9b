package com.bralerix.data.model.pack

import com.bralerix.zallerio.model.ZalleRioResouce
import java.io.Serializable

/** The cool font part of a super-theme pack: the font's key and its preview ("Font" in the font). */
class FontContent(var key: String? = null, var preview: String? = null) : Serializable

fun FontContent.toZalleRioResource(): ZalleRioResouce = ZalleRioResouce().also {
    it.key = key
    it.mPreview = preview
}
