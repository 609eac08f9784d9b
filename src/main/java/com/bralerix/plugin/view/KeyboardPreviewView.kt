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

    fun onCollapsed() {
        visibility = INVISIBLE
    }

    fun onExpanded() {
        visibility = VISIBLE
    }
}
