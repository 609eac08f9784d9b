package com.bralerix.plugin.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The keys of a keyboard preview. The keyboard engine draws them; here it is a plain view that
 * keeps the preview's place.
 */
class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
