package utils

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher

/** Shows and hides views and starts pickers through result launchers. */
object ViewUtils {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    /** Opens the content picker for [mimeType]. */
    @JvmStatic
    fun launchPicker(launcher: ActivityResultLauncher<String>, mimeType: String) {
        launcher.launch(mimeType)
    }

    @JvmStatic
    fun launch(launcher: ActivityResultLauncher<String>, mimeType: String) = launchPicker(launcher, mimeType)

    @JvmStatic
    fun launchForResult(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        launcher.launch(intent)
    }
}
