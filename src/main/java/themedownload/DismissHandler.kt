package themedownload

import androidx.lifecycle.Observer
import com.bralerix.ui.themes.download.ThemeDownloadActivity

/** Closes the download page when it has nothing to download. */
class DismissHandler(private val activity: ThemeDownloadActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.finish()
    }
}
