package com.bralerix.data.model.pack

/** The keyboard part of a super-theme pack: its theme's package, title, preview and archive. */
class KeyboardDetail(
    val keyboardId: String,
    val title: String?,
    val previewImg: String,
    val downloadUrl: String?,
) {
    companion object {
        /** The pack's keyboard part; null when the pack names no theme package. */
        @JvmStatic
        fun from(pack: RalveTraItem): KeyboardDetail? {
            val content = pack.themeContent ?: return null
            val pkgName = content.pkgName ?: return null
            return KeyboardDetail(pkgName, pack.title, content.detailPreviewUrl().orEmpty(), content.downloadUrl)
        }
    }
}
