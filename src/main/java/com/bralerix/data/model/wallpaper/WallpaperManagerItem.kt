package com.bralerix.data.model.wallpaper

import com.bralerix.data.model.pack.WallContent
import com.bralerix.data.model.pack.WallPackContent

/**
 * A wallpaper in the user's wallpaper manager; hasDelete shows its delete button.
 */
class WallpaperManagerItem(val wallpaper: Wallpaper, var hasDelete: Boolean = false)

fun List<Wallpaper>.toManagerItems(): List<WallpaperManagerItem> = map { WallpaperManagerItem(it) }

/**
 * The home and lock screen images of unlocked packs, each as a wallpaper of its pack.
 */
fun List<WallPackContent>.toPackManagerItems(): List<WallpaperManagerItem> = flatMap { pack ->
    listOfNotNull(
        pack.wallContent?.toPackWallpaper(pack.key, false),
        pack.lockContent?.toPackWallpaper(pack.key, true),
    ).map { WallpaperManagerItem(it) }
}

private fun WallContent.toPackWallpaper(packKey: String?, isLock: Boolean) =
    Wallpaper(key = imageUrl, thumbUrl = imageUrl, packInfo = PackInfo(packKey, isLock))
