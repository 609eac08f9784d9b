package com.bralerix.data.model.pack

/**
 * The wallpapers of one super-theme pack, as saved once unlocked.
 */
data class WallPackContent(
    var key: String? = null,
    var wallContent: WallContent? = null,
    var lockContent: WallContent? = null,
) {
    /** Only a content that names its pack can be applied and saved. */
    val isValid: Boolean
        get() = !key.isNullOrEmpty()
}
