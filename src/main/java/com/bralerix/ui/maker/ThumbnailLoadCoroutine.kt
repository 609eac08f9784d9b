package com.bralerix.ui.maker

import android.graphics.BitmapFactory
import android.graphics.RectF
import layer.ImageLayer
import java.net.URL

/**
 * Reads a template's thumbnail into a preview record that shows it over the crop area; a
 * thumbnail that can't be read gives an empty preview.
 */
class ThumbnailLoadCoroutine(private val url: String, private val cropRect: RectF) {
    fun load(): PhotoMakerRecord {
        val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
        val area = if (cropRect.isEmpty) RectF(0f, 0f, 1f, 1f) else cropRect
        return PhotoMakerRecord(listOf(ImageLayer(area, bitmap)))
    }
}
