package com.bralerix.data.model.pack

import java.io.Serializable

/**
 * The keyboard theme of a super-theme pack: its package, the preview its page shows and its archive.
 */
data class ThemeContent(
    var pkgName: String? = null,
    var previewUrl: String? = null,
    var downloadUrl: String? = null,
) : Serializable {
    fun detailPreviewUrl(): String? = previewUrl
}
