package com.bralerix.plugin.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the keyboard preview at the top of the keyboard-theme home. The preview shows only while
 * the app bar around it is expanded.
 */
class KeyboardPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The package whose keyboard theme this preview shows. */
    var packageName: String? = null
        private set

    fun set(packageName: String) {
        this.packageName = packageName
    }

    /** Draws the preview again, e.g. after [set]. */
    fun refresh() {
        invalidate()
    }

    /** Whether the preview's animation runs; it stops while the preview is out of sight. */
    var isAnimating = true
        private set

    fun resume() {
        if (!isAnimating) {
            isAnimating = true
            refresh()
        }
    }

    fun pause() {
        isAnimating = false
    }

    fun onCollapsed() {
        visibility = INVISIBLE
    }

    fun onExpanded() {
        visibility = VISIBLE
    }
}
