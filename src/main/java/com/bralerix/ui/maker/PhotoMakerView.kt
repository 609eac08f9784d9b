package com.bralerix.ui.maker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import layer.ImageLayer

/**
 * The photo maker's picture view that a photo-maker layout holds beside its frames: it draws the
 * record's layers, and a tap on a layer selects it and asks [onLayerClick] for a picture.
 */
class PhotoMakerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    class Selection(val layer: ImageLayer)

    var record: PhotoMakerRecord? = null
    var selection: Selection? = null
    val selectedLayer: ImageLayer? get() = selection?.layer
    var onChanged: (() -> Unit)? = null
    var onLayerClick: (() -> Boolean)? = null
    private var layers: List<ImageLayer> = emptyList()

    fun updateLayers(layers: List<ImageLayer>) {
        this.layers = layers
        selection = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        layers.forEach { it.updateSize(w, h) }
    }

    override fun onDraw(canvas: Canvas) {
        layers.forEach { it.draw(canvas) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val layer = layers.lastOrNull { it.contains(event.x, event.y) } ?: return false
        selection = Selection(layer)
        return onLayerClick?.invoke() ?: false
    }
}
