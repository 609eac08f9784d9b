package com.bralerix.ui.maker

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The photo maker's picture view that a photo-maker layout holds beside its frames.
 */
class PhotoMakerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
