package app.diy.action

import androidx.lifecycle.Observer
import com.quaberia.diy.theme.complete.DiyPartSaveActivity
import theme.ThemeManager

/** Makes the saved DIY theme (by its folder name) the keyboard's theme and closes the screen. */
class ApplyDiyPartAction(private val activity: DiyPartSaveActivity) : Observer<String> {
    override fun onChanged(value: String) {
        val manager = ThemeManager.instance
        manager.list()
        manager.diyThemes.find { it.packageName == value }?.let { manager.install(it) }
        activity.finishWithResult(true)
    }
}
