package com.kk.wallpaper.pack

import android.net.Uri

/** One downloaded picture of a super-theme pack's wallpaper part; [lockWallpaper] marks the lock screen's. */
class WallpaperContent(val uri: Uri? = null) {
    var lockWallpaper = false

    fun isLockWallpaper() = lockWallpaper

    fun getImageUri() = uri
}
