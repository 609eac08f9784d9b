package com.kk.parallax.wallpaper

import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import java.io.File
import kotlin.math.max

/** The live wallpaper that draws the super theme pack's picture, scaled to fill the screen. */
open class ParallaxWallpaperService : WallpaperService() {

    /** The picture the wallpaper draws: the pack's picture is saved here before the picker opens. */
    open fun imageFile(): File = File(filesDir, "parallax_wallpaper/wallpaper.png")

    override fun onCreateEngine(): Engine = ImageEngine()

    inner class ImageEngine : Engine() {

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            draw(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) draw(surfaceHolder)
        }

        /** Draws the picture centred, scaled so that it covers the whole surface. */
        private fun draw(holder: SurfaceHolder) {
            val bitmap = BitmapFactory.decodeFile(imageFile().path) ?: return
            val canvas = holder.lockCanvas() ?: return
            try {
                val frame = holder.surfaceFrame
                val scale = max(frame.width() / bitmap.width.toFloat(), frame.height() / bitmap.height.toFloat())
                val matrix = Matrix().apply {
                    setScale(scale, scale)
                    postTranslate((frame.width() - bitmap.width * scale) / 2, (frame.height() - bitmap.height * scale) / 2)
                }
                canvas.drawBitmap(bitmap, matrix, null)
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
