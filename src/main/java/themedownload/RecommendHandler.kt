package themedownload

import androidx.lifecycle.Observer
import com.bralerix.ui.themes.download.ThemeDownloadActivity

/** Once the theme is there, the header collapses to bring the recommendations up. */
class RecommendHandler(private val activity: ThemeDownloadActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.collapseAppBarIfNeeded()
    }
}
