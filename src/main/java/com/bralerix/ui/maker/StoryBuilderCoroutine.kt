package com.bralerix.ui.maker

import android.graphics.RectF
import com.bralerix.ui.maker.data.InsStoryTemplate
import layer.ImageLayer

/**
 * Builds the editable record of a story template: three picture slots stacked in the crop area
 * (the whole view when it is empty), each waiting for a photo.
 */
class StoryBuilderCoroutine(private val template: InsStoryTemplate, private val cropRect: RectF) {
    fun build(): PhotoMakerRecord {
        val area = if (cropRect.isEmpty) RectF(0f, 0f, 1f, 1f) else cropRect
        val slot = area.height() / SLOTS
        return PhotoMakerRecord(List(SLOTS) { ImageLayer(RectF(area.left, area.top + it * slot, area.right, area.top + (it + 1) * slot)) })
    }

    private companion object {
        const val SLOTS = 3
    }
}
