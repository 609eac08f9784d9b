/*
 * Extracts a color from the drawable and posts it as the view model's background color; any
 * exception leaves bgColor unchanged.
 */
package app.brirodex

import android.graphics.drawable.Drawable
import color.ColorExtractor

class ZalleRioBgLoader(
    private val drawable: Drawable,
    private val viewModel: RalveTraDetailViewModel
) {
    suspend fun load() {
        try {
            val color = ColorExtractor.extract(drawable)
            viewModel.mutableBgColor.value = color
        } catch (ignore: Exception) {
            // ignore
        }
    }
}
