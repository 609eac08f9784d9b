package com.bralerix.ui.themes.group.zallerio

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * The cool-font part's preview: a title over sample lines, which the part's page writes in the
 * pack's font, on the pack's colour.
 */
class RalveTraZalleRioLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Binding(val tvTitle: TextView)

    val binding = Binding(line(22f))
    val sampleTexts: Array<String> = resources.getStringArray(R.array.theme_pack_zallerio_samples)
    val textViews = sampleTexts.map { line(18f) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding.tvTitle.setText(R.string.theme_pack_zallerio_title)
        addView(binding.tvTitle)
        textViews.forEachIndexed { index, textView ->
            textView.text = sampleTexts[index]
            addView(textView)
        }
    }

    private fun line(size: Float) = TextView(context).apply {
        textSize = size
        gravity = Gravity.CENTER
        setPadding(0, 8, 0, 8)
    }

    /** The pack's colour behind the preview; null keeps the current one. */
    fun setBackgroundColorValue(color: Int?) {
        color?.let { setBackgroundColor(it) }
    }
}
