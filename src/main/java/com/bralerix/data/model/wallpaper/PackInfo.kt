package com.bralerix.data.model.wallpaper

/**
 * The super-theme pack a wallpaper came from, and whether it is the pack's lock screen picture.
 */
data class PackInfo(var key: String? = null, var isLockWallpaper: Boolean = false)
