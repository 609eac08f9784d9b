package com.wallo.gwp

import com.kk.parallax.wallpaper.ParallaxWallpaperService
import java.io.File

/** The gravity live wallpaper: draws its own picture as the parallax wallpaper does. */
class GravityWallpaperService : ParallaxWallpaperService() {

    override fun imageFile(): File = File(filesDir, "gravity_wallpaper/wallpaper.png")
}
