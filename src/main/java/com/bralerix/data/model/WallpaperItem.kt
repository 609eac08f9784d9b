package com.bralerix.data.model

import com.bralerix.data.model.wallpaper.Wallpaper

/**
 * A wallpaper cell of a grid.
 */
class WallpaperItem(val wallpaper: Wallpaper) : Item
