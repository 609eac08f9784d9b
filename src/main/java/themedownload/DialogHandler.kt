package themedownload

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.bralerix.ui.themes.download.ThemeDownloadActivity
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * Tells the user in a dialog that the download failed; closing it closes the page.
 */
class DialogHandler(private val activity: ThemeDownloadActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.themedetail_download_failed)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }
            .show()
    }
}
