package themes

import android.graphics.drawable.Drawable
import java.io.File

/**
 * One keyboard theme the keyboard can use: its name and package, and for a theme kept in the
 * app's files, its folder (colours in theme.json, key sounds in "sound", their icon sound_icon.png).
 */
open class ThemeData(
    @JvmField val name: String,
    @JvmField val packageName: String,
    @JvmField val dir: File? = null,
) {
    @JvmField
    val colors = HashMap<String, Int>()

    fun hasSound(): Boolean = dir != null && File(dir, "sound").isDirectory

    fun soundIcon(): Drawable? {
        val icon = dir?.let { File(it, "sound_icon.png") } ?: return null
        return if (icon.isFile) Drawable.createFromPath(icon.path) else null
    }
}
