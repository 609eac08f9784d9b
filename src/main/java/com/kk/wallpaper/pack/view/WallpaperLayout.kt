package com.kk.wallpaper.pack.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bralerix.data.model.wallpaper.Wallpaper
import com.kk.wallpaper.pack.WallpaperContent
import com.bumptech.glide.Glide

/**
 * Shows a wallpaper as the home screen would, shrunk to the preview's size: its picture fills a
 * screen-sized surface that the preview scales down.
 */
class WallpaperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val surface = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var wallpaper: Wallpaper? = null

    /** Whether the preview plays; the page that shows it starts and stops it. */
    var isPlaying = false

    /** The view that shows the wallpaper. */
    val contentView: View
        get() = surface

    init {
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The surface takes the screen's size and is shrunk by [scale] from its top left corner. */
    fun setViewScale(scale: Float) {
        if (scale <= 0f) return
        val metrics = resources.displayMetrics
        surface.layoutParams = LayoutParams(metrics.widthPixels, metrics.heightPixels)
        surface.pivotX = 0f
        surface.pivotY = 0f
        surface.scaleX = scale
        surface.scaleY = scale
    }

    fun setData(wallpaper: Wallpaper?) {
        this.wallpaper = wallpaper
        refreshSurfaceView()
    }

    /** Shows a super-theme pack's downloaded picture. */
    fun setData(content: WallpaperContent) {
        Glide.with(surface).load(content.uri).into(surface)
    }

    /** Stops the preview when its page goes. */
    fun stop() {
        isPlaying = false
    }

    /** Draws the current wallpaper's picture again. */
    fun refreshSurfaceView() {
        Glide.with(surface).load(wallpaper?.thumbUrl).into(surface)
    }

    /** Lets go of the wallpaper and its picture once the page is gone. */
    fun release() {
        isPlaying = false
        wallpaper = null
        surface.setImageDrawable(null)
    }
}
