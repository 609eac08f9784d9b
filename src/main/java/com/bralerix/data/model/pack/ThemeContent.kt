package com.bralerix.data.model.pack

import java.io.Serializable

/**
 * The keyboard theme of a super-theme pack: its package and the preview its page shows.
 */
data class ThemeContent(
    var pkgName: String? = null,
    var previewUrl: String? = null,
) : Serializable {
    fun detailPreviewUrl(): String? = previewUrl
}
