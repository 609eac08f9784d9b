package launcher

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** Starts screens whose result the caller registered for. */
object LauncherUtils {
    @JvmStatic
    fun launch(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        launcher.launch(intent)
    }
}
