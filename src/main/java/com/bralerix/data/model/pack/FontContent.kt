package com.bralerix.data.model.pack

import com.bralerix.zallerio.model.ZalleRioResouce
import java.io.Serializable

/**
 * The cool font of a super-theme pack: its key and its preview, "Font" written in it.
 */
data class FontContent(var key: String? = null, var preview: String? = null) : Serializable

fun FontContent.toZalleRioResource(): ZalleRioResouce = ZalleRioResouce().also {
    it.key = key
    it.mPreview = preview
}
