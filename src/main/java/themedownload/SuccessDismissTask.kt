package themedownload

import com.bralerix.ui.themes.download.ThemeDownloadActivity
import sticker.store.DispatchRunnable
import java.util.TimerTask

/** Sweeps a light over the apply button; the page runs it every few seconds after success. */
class SuccessDismissTask(private val activity: ThemeDownloadActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(DispatchRunnable(activity, 2))
    }
}
