/*
 * Colours both the status bar and the action bar of a LanteViaTryActivity with a single color
 * extracted from its bgIV binding view.
 */
package lantevia

import com.bralerix.sound.ui.LanteViaTryActivity
import color.ColorExtractor.extractColor
import window.WindowHelper

class ActionBarColorLoader(private val activity: LanteViaTryActivity) {
    suspend fun load() {
        val bitmap = activity.binding.bgIV
        val background = extractColor(bitmap, null)
        WindowHelper.setStatusBarColor(activity, background.color)
        activity.binding.actionBar.setBackgroundColor(background.color)
    }
}
