package com.bralerix.ui.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * An empty view as tall as the status bar, for screens laid out under it.
 */
class FakeStatusBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val insets = ViewCompat.getRootWindowInsets(this)
        val height = insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height)
    }
}
